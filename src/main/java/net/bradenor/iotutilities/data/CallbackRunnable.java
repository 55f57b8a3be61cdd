/*
 * Callback with a single method that receives one result of the type parameter.
 */
package net.bradenor.iotutilities.data;

public interface CallbackRunnable<TargetType> {

    void invoke(TargetType result);

}
