/*
 * Base for advertiser view models, each reporting its restorable arguments.
 */
package net.bradenor.iotutilities.viewmodels;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public abstract class AdvertiserViewModel extends BaseObservable {
    abstract public ArrayList<String> cacheArguments();
}
