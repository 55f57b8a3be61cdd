package net.bradenor.iotutilities;

// Empty class placed in the app package to trigger data binding code generation.
public class DataBindingTriggerClass {

}
