/*
 * Binds the iBeacon advertiser form to an IBeaconAdvertiserViewModel in both directions; the form
 * has four text fields, two spinners and a confirm button. Changes reported by the view model or
 * by its two option lists are turned by onFieldChange into bits of mDirtyFlags. A later
 * executeBindings pass snapshots those bits and updates only the views whose masks they hit. Text
 * edits and spinner selections flow back through inverse listeners into the view model's setters,
 * and the confirm button forwards clicks to SaveIBeaconAdvertiser. Bit 0x400 is set by
 * invalidateAll, is part of every mask, and on its own triggers the one-time setup of listeners
 * and field validation.
 */
package net.bradenor.iotutilities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.bradenor.iotutilities.R;

/**
 * Implements the click Listener interface so that the shared mCallback1 can route confirm-button
 * clicks back into _internalCallbackOnClick.
 */
public class ActivityAddadvertiserIbeaconBindingImpl extends ActivityAddadvertiserIbeaconBinding implements net.bradenor.iotutilities.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 12 to 17 of the array
     * mapBindings returns, so the constructor can pick them out by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 11 are taken by the root and by the views that carry expressions, so these
        // id-only views start at 12; the array size of 18 passed to mapBindings is 12 + 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addadvertiser_ibeacon_icon, 12);
        sViewsWithIds.put(R.id.addadvertiser_ibeacon_title, 13);
        sViewsWithIds.put(R.id.addadvertiser_ibeacon_majorminor_parent, 14);
        sViewsWithIds.put(R.id.addadvertiser_ibeacon_transmissionsettings_parent, 15);
        sViewsWithIds.put(R.id.addadvertiser_ibeacon_transmissionpower_parent, 16);
        sViewsWithIds.put(R.id.addadvertiser_ibeacon_transmissionfrequency_parent, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.Spinner transmissionFrequencySpinner;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final android.widget.Spinner transmissionPowerSpinner;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Writes the frequency spinner's selected position back into the view model as a plain index
     * into the frequency options. When nothing is selected the position is
     * AdapterView.INVALID_POSITION (-1), and it is passed through unchanged.
     */
    private androidx.databinding.InverseBindingListener transmissionFrequencySpinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInstanceTransmissionFrequency()
            //         is viewModel.setInstanceTransmissionFrequency((int) callbackArg_0)
            int callbackArg_0 = transmissionFrequencySpinner.getSelectedItemPosition();
            // localize variables for thread safety
            // iBeaconViewModel
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel iBeaconViewModel = mIBeaconViewModel;
            // iBeaconViewModel != null
            boolean iBeaconViewModelJavaLangObjectNull = false;

            // The field is copied into a local first, so the null test and the setter call use the
            // same reference even if setIBeaconViewModel swaps it in between; a null view model
            // drops the edit silently.
            iBeaconViewModelJavaLangObjectNull = (iBeaconViewModel) != (null);
            if (iBeaconViewModelJavaLangObjectNull) {
                iBeaconViewModel.setInstanceTransmissionFrequency(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the first text field's contents into the view model's name. An empty field yields ""
     * rather than null, because getTextString turns the current text into a String.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInstanceName()
            //         is viewModel.setInstanceName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // iBeaconViewModel
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel iBeaconViewModel = mIBeaconViewModel;
            // iBeaconViewModel != null
            boolean iBeaconViewModelJavaLangObjectNull = false;

            iBeaconViewModelJavaLangObjectNull = (iBeaconViewModel) != (null);
            if (iBeaconViewModelJavaLangObjectNull) {
                iBeaconViewModel.setInstanceName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the name listener, but for the second text field and the UUID; the view
     * model gets the raw string, and validation of its format is left to enableValidation on the
     * surrounding input layout.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInstanceUUID()
            //         is viewModel.setInstanceUUID((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // iBeaconViewModel
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel iBeaconViewModel = mIBeaconViewModel;
            // iBeaconViewModel != null
            boolean iBeaconViewModelJavaLangObjectNull = false;

            iBeaconViewModelJavaLangObjectNull = (iBeaconViewModel) != (null);
            if (iBeaconViewModelJavaLangObjectNull) {
                iBeaconViewModel.setInstanceUUID(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pushes the third text field's text into setInstanceMinor as a String; no numeric parsing
     * happens here, so "12a" reaches the view model unchanged.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInstanceMinor()
            //         is viewModel.setInstanceMinor((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // iBeaconViewModel
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel iBeaconViewModel = mIBeaconViewModel;
            // iBeaconViewModel != null
            boolean iBeaconViewModelJavaLangObjectNull = false;

            iBeaconViewModelJavaLangObjectNull = (iBeaconViewModel) != (null);
            if (iBeaconViewModelJavaLangObjectNull) {
                iBeaconViewModel.setInstanceMinor(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pushes the fourth text field's text into setInstanceMajor as a String, mirroring the minor
     * listener; both numeric fields keep their values as text.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInstanceMajor()
            //         is viewModel.setInstanceMajor((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // iBeaconViewModel
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel iBeaconViewModel = mIBeaconViewModel;
            // iBeaconViewModel != null
            boolean iBeaconViewModelJavaLangObjectNull = false;

            iBeaconViewModelJavaLangObjectNull = (iBeaconViewModel) != (null);
            if (iBeaconViewModelJavaLangObjectNull) {
                iBeaconViewModel.setInstanceMajor(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the transmission power spinner's selected position into the view model; like the
     * frequency spinner, it stores an index into the options list rather than the option text.
     */
    private androidx.databinding.InverseBindingListener transmissionPowerSpinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInstanceTransmissionPower()
            //         is viewModel.setInstanceTransmissionPower((int) callbackArg_0)
            int callbackArg_0 = transmissionPowerSpinner.getSelectedItemPosition();
            // localize variables for thread safety
            // iBeaconViewModel
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel iBeaconViewModel = mIBeaconViewModel;
            // iBeaconViewModel != null
            boolean iBeaconViewModelJavaLangObjectNull = false;

            iBeaconViewModelJavaLangObjectNull = (iBeaconViewModel) != (null);
            if (iBeaconViewModelJavaLangObjectNull) {
                iBeaconViewModel.setInstanceTransmissionPower(((int) (callbackArg_0)));
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated view tree and fills an 18-slot array,
     * with sViewsWithIds deciding where views without expressions land.
     */
    public ActivityAddadvertiserIbeaconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddadvertiserIbeaconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots this binding watches: 0 for the frequency
        // options list, 1 for the power options list and 2 for the view model itself, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clearing each view's tag removes the marker that mapBindings used to find it, so the
        // view's tag is free again once it is stored in a field.
        this.addadvertiserIbeaconConfirmbutton.setTag(null);
        this.addadvertiserIbeaconMajor.setTag(null);
        this.addadvertiserIbeaconMinor.setTag(null);
        this.addadvertiserIbeaconName.setTag(null);
        this.addadvertiserIbeaconUuid.setTag(null);
        // Slot 0 is always the layout root; slots 2, 4, 6 and 8 are the editable text fields
        // inside the input layouts passed to the superclass, and slots 9 and 10 are the power and
        // frequency spinners.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.transmissionFrequencySpinner = (android.widget.Spinner) bindings[10];
        this.transmissionFrequencySpinner.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView4.setTag(null);
        this.transmissionPowerSpinner = (android.widget.Spinner) bindings[9];
        this.transmissionPowerSpinner.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new net.bradenor.iotutilities.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field is assigned, because the rebind it schedules reads
        // those fields; it also replaces the all-ones starting value of mDirtyFlags with just
        // 0x400.
        invalidateAll();
    }

    /**
     * Forces a full refresh: every mask tested in executeBindings includes 0x400, so the next pass
     * re-reads every view model value and also reinstalls the listeners and validation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any finer-grained bits already pending are
                // discarded; they are covered anyway because 0x400 selects every update.
                mDirtyFlags = 0x400L;
        }
        // Only schedules the pass; views change when executeBindings runs, not during this call.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is pending, including bits that no mask handles; the
     * check is made under the same lock that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the view model. Any other id returns false so callers can tell
     * that the variable is not part of this layout; passing a value of the wrong type to id 2
     * throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2: iBeaconViewModel variable id
            if (2 == variableId) {
                setIBeaconViewModel((net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Swapping the view model replaces the observer registration and marks bit 0x4. Because 0x4 is
     * in every data mask, the next pass refreshes every value and option list, but it skips the
     * one-time listener setup held in 0x400.
     */
    @Override
    public void setIBeaconViewModel(@Nullable net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel IBeaconViewModel) {
        // Registers the new view model as observable slot 2 and unregisters the previous one.
        // After this, property changes on it arrive in onFieldChange with localFieldId 2; passing
        // null just stops observation.
        updateRegistration(2, IBeaconViewModel);
        this.mIBeaconViewModel = IBeaconViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 2 changed, so anything bound to this
        // binding as a source sees the new view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Dispatches a change notification by the slot it was registered under; returning true means a
     * dirty bit was set and the caller should request a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIBeaconViewModelTransmissionFrequencyOptions((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIBeaconViewModelTransmissionPowerOptions((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIBeaconViewModel((net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Called when the frequency options list reports a change. Only field id 0 is acted on, and it
     * marks bit 0x1, which causes the frequency spinner's entries to be reset in the next pass.
     */
    private boolean onChangeIBeaconViewModelTransmissionFrequencyOptions(androidx.databinding.ObservableArrayList<java.lang.String> IBeaconViewModelTransmissionFrequencyOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the frequency case, but it marks bit 0x2, so only the power spinner's entries are
     * rebuilt.
     */
    private boolean onChangeIBeaconViewModelTransmissionPowerOptions(androidx.databinding.ObservableArrayList<java.lang.String> IBeaconViewModelTransmissionPowerOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Translates a view model property id into one dirty bit; each bit feeds exactly one update
     * block in executeBindings. For example, id 8 sets 0x8, which matches mask 0x40c, so the name
     * is re-read and pushed into the first text field.
     */
    private boolean onChangeIBeaconViewModel(net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel IBeaconViewModel, int fieldId) {
        // Id 0 marks the whole view model as changed through bit 0x4, which every data mask
        // contains, so every bound value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // Id 4 reuses bit 0x2, the same bit the power options list sets, so replacing the list
            // reference and changing its contents both rebuild the power spinner's entries.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // Id 3 likewise reuses bit 0x1, shared with changes inside the frequency options list.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty bits, reads only the view model values those bits need, and then pushes
     * them into the views. With a null view model, the defaults stay in place: null text, position
     * 0, and validity false, which disables the confirm button.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock in one step, so a change that arrives
        // while views are being updated sets fresh bits and triggers another pass rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // iBeaconViewModel.TransmissionPowerOptions
        androidx.databinding.ObservableArrayList<java.lang.String> iBeaconViewModelTransmissionPowerOptions = null;
        // iBeaconViewModel.getInstanceName()
        java.lang.String iBeaconViewModelInstanceName = null;
        // iBeaconViewModel
        net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel iBeaconViewModel = mIBeaconViewModel;
        // iBeaconViewModel.TransmissionFrequencyOptions
        androidx.databinding.ObservableArrayList<java.lang.String> iBeaconViewModelTransmissionFrequencyOptions = null;
        // iBeaconViewModel.getInstanceDataValidity()
        boolean iBeaconViewModelInstanceDataValidity = false;
        // confirm button tint: colorPositive when the data is valid, colorCritical otherwise
        int iBeaconViewModelInstanceDataValidityColor = 0;
        // iBeaconViewModel.getInstanceTransmissionFrequency()
        int iBeaconViewModelInstanceTransmissionFrequency = 0;
        // iBeaconViewModel.getInstanceUUID()
        java.lang.String iBeaconViewModelInstanceUUID = null;
        // iBeaconViewModel.getInstanceTransmissionPower()
        int iBeaconViewModelInstanceTransmissionPower = 0;
        // iBeaconViewModel.getInstanceMinor()
        java.lang.String iBeaconViewModelInstanceMinor = null;
        // iBeaconViewModel.getInstanceMajor()
        java.lang.String iBeaconViewModelInstanceMajor = null;

        // 0x7ff covers bits 0 to 10, meaning every observed value plus the full-refresh bit; if
        // none of them is set, the read phase is skipped entirely.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x405 combines frequency options 0x1, view model 0x4 and full refresh 0x400. The
            // test includes 0x4 because a new view model can carry a different list.
            if ((dirtyFlags & 0x405L) != 0) {
                if (iBeaconViewModel != null) {
                    // read iBeaconViewModel.TransmissionFrequencyOptions
                    iBeaconViewModelTransmissionFrequencyOptions = iBeaconViewModel.TransmissionFrequencyOptions;
                }
                // Re-registering slot 0 moves observation to the current list, or drops it when
                // the view model is null, so changes in a list that is no longer shown stop
                // marking bits.
                updateRegistration(0, iBeaconViewModelTransmissionFrequencyOptions);
            }
            if ((dirtyFlags & 0x414L) != 0) {
                if (iBeaconViewModel != null) {
                    // read iBeaconViewModel.getInstanceUUID()
                    iBeaconViewModelInstanceUUID = iBeaconViewModel.getInstanceUUID();
                }
            }
            if ((dirtyFlags & 0x424L) != 0) {
                if (iBeaconViewModel != null) {
                    // read iBeaconViewModel.getInstanceMinor()
                    iBeaconViewModelInstanceMinor = iBeaconViewModel.getInstanceMinor();
                }
            }
            if ((dirtyFlags & 0x484L) != 0) {
                if (iBeaconViewModel != null) {
                    // read iBeaconViewModel.getInstanceTransmissionPower()
                    iBeaconViewModelInstanceTransmissionPower = iBeaconViewModel.getInstanceTransmissionPower();
                }
            }
            // 0x604 combines validity 0x200, view model 0x4 and full refresh. For example, if
            // validity becomes true, only 0x200 is set, this block runs, and the button is enabled
            // and tinted colorPositive.
            if ((dirtyFlags & 0x604L) != 0) {
                if (iBeaconViewModel != null) {
                    // read iBeaconViewModel.getInstanceDataValidity()
                    iBeaconViewModelInstanceDataValidity = iBeaconViewModel.getInstanceDataValidity();
                }
                // These bits are set only in the local copy of the flags, so mDirtyFlags and later
                // passes are not affected.
                if ((dirtyFlags & 0x604L) != 0) {
                    if (iBeaconViewModelInstanceDataValidity) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Resolves the tint against the confirm button's context; it is colorPositive when
                // the data is valid and colorCritical otherwise, including when the view model is
                // null.
                iBeaconViewModelInstanceDataValidityColor = iBeaconViewModelInstanceDataValidity
                        ? getColorFromResource(this.addadvertiserIbeaconConfirmbutton, R.color.colorPositive)
                        : getColorFromResource(this.addadvertiserIbeaconConfirmbutton, R.color.colorCritical);
            }
            if ((dirtyFlags & 0x40cL) != 0) {
                if (iBeaconViewModel != null) {
                    // read iBeaconViewModel.getInstanceName()
                    iBeaconViewModelInstanceName = iBeaconViewModel.getInstanceName();
                }
            }
            // 0x406 is power options 0x2, view model and full refresh. The list is read and
            // re-registered as slot 1 just as the frequency list is in slot 0.
            if ((dirtyFlags & 0x406L) != 0) {
                if (iBeaconViewModel != null) {
                    // read iBeaconViewModel.TransmissionPowerOptions
                    iBeaconViewModelTransmissionPowerOptions = iBeaconViewModel.TransmissionPowerOptions;
                }
                // Passing null here when the view model is absent removes the listener on the
                // previous power options list.
                updateRegistration(1, iBeaconViewModelTransmissionPowerOptions);
            }
            if ((dirtyFlags & 0x444L) != 0) {
                if (iBeaconViewModel != null) {
                    // read iBeaconViewModel.getInstanceMajor()
                    iBeaconViewModelInstanceMajor = iBeaconViewModel.getInstanceMajor();
                }
            }
            // 0x504 is frequency bit 0x100 plus view model and full refresh; a null view model
            // leaves the index at 0.
            if ((dirtyFlags & 0x504L) != 0) {
                if (iBeaconViewModel != null) {
                    // read iBeaconViewModel.getInstanceTransmissionFrequency()
                    iBeaconViewModelInstanceTransmissionFrequency = iBeaconViewModel.getInstanceTransmissionFrequency();
                }
            }
        }

        // Enabling and tinting are done together from one validity read, so the button's colour
        // always matches whether it can be pressed.
        if ((dirtyFlags & 0x604L) != 0) {
            this.addadvertiserIbeaconConfirmbutton.setEnabled(iBeaconViewModelInstanceDataValidity);
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.setBackgroundTint(this.addadvertiserIbeaconConfirmbutton, iBeaconViewModelInstanceDataValidityColor);
        }
        // Only the full-refresh bit reaches this block, so click handling, field validation and
        // the change watchers are installed on the first pass and again after each invalidateAll,
        // but not on ordinary value changes. Major and minor are validated as numbers, name as a
        // name and UUID as a UUID. Only major, minor and UUID also get generateValues.
        if ((dirtyFlags & 0x400L) != 0) {
            this.addadvertiserIbeaconConfirmbutton.setOnClickListener(mCallback1);
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.enableValidation(this.addadvertiserIbeaconMajor, net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.ValidationType.Number);
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.generateValues(this.addadvertiserIbeaconMajor, net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.ValidationType.Number);
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.enableValidation(this.addadvertiserIbeaconMinor, net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.ValidationType.Number);
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.generateValues(this.addadvertiserIbeaconMinor, net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.ValidationType.Number);
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.enableValidation(this.addadvertiserIbeaconName, net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.ValidationType.Name);
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.enableValidation(this.addadvertiserIbeaconUuid, net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.ValidationType.UUID);
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.generateValues(this.addadvertiserIbeaconUuid, net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.ValidationType.UUID);
            // The last argument is the inverse listener, so a user's selection in the frequency
            // spinner is written back through setInstanceTransmissionFrequency; the other two
            // callbacks are null because only the position is needed.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.transmissionFrequencySpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, transmissionFrequencySpinnerandroidSelectedItemPositionAttrChanged);
            // Attaches the name field's inverse listener through a text watcher whose other
            // callbacks are null. Because this block runs before the text blocks below, text
            // written on the first pass also reaches the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.transmissionPowerSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, transmissionPowerSpinnerandroidSelectedItemPositionAttrChanged);
        }
        // Entries are set before the selection in the next block; the selected position is an
        // index into these entries, so a new list must be in place first.
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.transmissionFrequencySpinner, iBeaconViewModelTransmissionFrequencyOptions);
        }
        // Applies the stored frequency index after the entries; for example, index 2 selects the
        // third option of the list that was just set.
        if ((dirtyFlags & 0x504L) != 0) {
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.transmissionFrequencySpinner, iBeaconViewModelInstanceTransmissionFrequency);
        }
        // 0x40c is name bit 0x8 plus view model and full refresh; a change to another field, such
        // as 0x10 for the UUID, does not rewrite this text.
        if ((dirtyFlags & 0x40cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, iBeaconViewModelInstanceName);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, iBeaconViewModelInstanceUUID);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, iBeaconViewModelInstanceMinor);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, iBeaconViewModelInstanceMajor);
        }
        // Power entries are set before the power selection below, for the same reason as the
        // frequency spinner.
        if ((dirtyFlags & 0x406L) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.transmissionPowerSpinner, iBeaconViewModelTransmissionPowerOptions);
        }
        // 0x484 is power bit 0x80 plus view model and full refresh; the index is applied to the
        // entries set just above.
        if ((dirtyFlags & 0x484L) != 0) {
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.transmissionPowerSpinner, iBeaconViewModelInstanceTransmissionPower);
        }
    }

    /**
     * Receives clicks from mCallback1. sourceId is not checked because the confirm button is the
     * only view using this callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // iBeaconViewModel != null
        boolean iBeaconViewModelJavaLangObjectNull = false;
        // iBeaconViewModel
        net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel iBeaconViewModel = mIBeaconViewModel;

        // The view model is read once into a local, so a concurrent setIBeaconViewModel cannot
        // turn the check and the call into two different objects.
        iBeaconViewModelJavaLangObjectNull = (iBeaconViewModel) != (null);
        if (iBeaconViewModelJavaLangObjectNull) {
            // A press saves through the view model; if no view model is bound, the click does
            // nothing. The button itself is only enabled while the data is valid.
            iBeaconViewModel.SaveIBeaconAdvertiser();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iBeaconViewModel.TransmissionFrequencyOptions
        flag 1 (0x2L): iBeaconViewModel.TransmissionPowerOptions
        flag 2 (0x4L): iBeaconViewModel
        flag 3 (0x8L): iBeaconViewModel.instanceName
        flag 4 (0x10L): iBeaconViewModel.instanceUUID
        flag 5 (0x20L): iBeaconViewModel.instanceMinor
        flag 6 (0x40L): iBeaconViewModel.instanceMajor
        flag 7 (0x80L): iBeaconViewModel.instanceTransmissionPower
        flag 8 (0x100L): iBeaconViewModel.instanceTransmissionFrequency
        flag 9 (0x200L): iBeaconViewModel.instanceDataValidity
        flag 10 (0x400L): null
        flag 11 (0x800L): !iBeaconViewModel.instanceDataValidity
        flag 12 (0x1000L): iBeaconViewModel.instanceDataValidity
    flag mapping end*/
}
