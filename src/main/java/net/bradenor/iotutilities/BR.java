/*
 * Integer IDs that data binding uses to name the bindable variables and properties of the
 * advertiser layouts; DataBinderMapperImpl maps each ID back to its name.
 */
package net.bradenor.iotutilities;

public class BR {
  public static final int EddyStoneTLMViewModel = 1;

  public static final int IBeaconViewModel = 2;

  public static final int TransmissionFrequencyOptions = 3;

  public static final int TransmissionPowerOptions = 4;

  /**
   * Zero is the data binding ID that stands for every property at once.
   */
  public static final int _all = 0;

  public static final int instanceDataValidity = 5;

  public static final int instanceMajor = 6;

  public static final int instanceMinor = 7;

  public static final int instanceName = 8;

  public static final int instanceTemperature = 9;

  public static final int instanceTransmissionFrequency = 10;

  public static final int instanceTransmissionPower = 11;

  public static final int instanceUUID = 12;

  public static final int instanceVoltage = 13;
}
