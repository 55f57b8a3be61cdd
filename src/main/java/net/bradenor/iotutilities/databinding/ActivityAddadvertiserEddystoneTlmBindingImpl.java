/*
 * Binds an Eddystone TLM advertiser form to an EddyStoneTLMAdvertiserViewModel in both directions:
 * view model values fill three text fields, two spinners and a confirm button, and user edits flow
 * back through inverse listeners into the view model's setters. Change notices from the view model
 * and from its two option lists arrive in onFieldChange, which sets bits in mDirtyFlags.
 * executeBindings later takes a snapshot of those bits, clears them, and rewrites only the widgets
 * whose bits are set. Bit 0x200 marks a full bind and also triggers one-time wiring of listeners
 * and validation. A press on the confirm button goes through mCallback1 to
 * _internalCallbackOnClick, which asks the view model to save.
 */
package net.bradenor.iotutilities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.bradenor.iotutilities.R;

/**
 * Implements the click Listener so the single button callback built in the constructor can call
 * back into _internalCallbackOnClick with its source id.
 */
public class ActivityAddadvertiserEddystoneTlmBindingImpl extends ActivityAddadvertiserEddystoneTlmBinding implements net.bradenor.iotutilities.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings gets no include information.
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 14 in the bindings
        // array. Slots 0 to 9 hold the root and the views that do have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addadvertiser_eddystone_tlm_icon, 10);
        sViewsWithIds.put(R.id.addadvertiser_eddystone_tlm_title, 11);
        sViewsWithIds.put(R.id.addadvertiser_eddystone_tlm_transmissionsettings_parent, 12);
        sViewsWithIds.put(R.id.addadvertiser_eddystone_tlm_transmissionpower_parent, 13);
        sViewsWithIds.put(R.id.addadvertiser_eddystone_tlm_transmissionfrequency_parent, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final android.widget.Spinner mboundView7;
    @NonNull
    private final android.widget.Spinner mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the name field's text changes and copies the current text into the view model
        // through setInstanceName. If no view model is bound, the edit is dropped and only the
        // widget keeps it.
        @Override
        public void onChange() {
            // Inverse of eddyStoneTLMViewModel.instanceName
            //         is eddyStoneTLMViewModel.setInstanceName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // eddyStoneTLMViewModel
            net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel eddyStoneTLMViewModel = mEddyStoneTLMViewModel;
            // eddyStoneTLMViewModel != null
            boolean eddyStoneTLMViewModelJavaLangObjectNull = false;



            eddyStoneTLMViewModelJavaLangObjectNull = (eddyStoneTLMViewModel) != (null);
            if (eddyStoneTLMViewModelJavaLangObjectNull) {




                eddyStoneTLMViewModel.setInstanceName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow for the temperature field, feeding setInstanceTemperature. With a null view model
     * the typed text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of eddyStoneTLMViewModel.instanceTemperature
            //         is eddyStoneTLMViewModel.setInstanceTemperature((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // eddyStoneTLMViewModel
            net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel eddyStoneTLMViewModel = mEddyStoneTLMViewModel;
            // eddyStoneTLMViewModel != null
            boolean eddyStoneTLMViewModelJavaLangObjectNull = false;
            // eddyStoneTLMViewModel.setInstanceTemperature((java.lang.String) callbackArg_0)
            boolean eddyStoneTLMViewModelJavaLangObjectNullBoolean = false;



            eddyStoneTLMViewModelJavaLangObjectNull = (eddyStoneTLMViewModel) != (null);
            if (eddyStoneTLMViewModelJavaLangObjectNull) {


                eddyStoneTLMViewModelJavaLangObjectNullBoolean = true;
            }
            if (eddyStoneTLMViewModelJavaLangObjectNullBoolean) {




                eddyStoneTLMViewModel.setInstanceTemperature(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow for the voltage field, feeding setInstanceVoltage. Nothing is stored while no view
     * model is bound.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of eddyStoneTLMViewModel.instanceVoltage
            //         is eddyStoneTLMViewModel.setInstanceVoltage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // eddyStoneTLMViewModel
            net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel eddyStoneTLMViewModel = mEddyStoneTLMViewModel;
            // eddyStoneTLMViewModel != null
            boolean eddyStoneTLMViewModelJavaLangObjectNull = false;
            // eddyStoneTLMViewModel.setInstanceVoltage((java.lang.String) callbackArg_0)
            boolean eddyStoneTLMViewModelJavaLangObjectNullBoolean = false;



            eddyStoneTLMViewModelJavaLangObjectNull = (eddyStoneTLMViewModel) != (null);
            if (eddyStoneTLMViewModelJavaLangObjectNull) {


                eddyStoneTLMViewModelJavaLangObjectNullBoolean = true;
            }
            if (eddyStoneTLMViewModelJavaLangObjectNullBoolean) {




                eddyStoneTLMViewModel.setInstanceVoltage(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the power spinner's selected position, not the item text, into
     * setInstanceTransmissionPower. When nothing is selected, AdapterView reports -1, and that
     * value is passed on unchanged.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of eddyStoneTLMViewModel.instanceTransmissionPower
            //         is eddyStoneTLMViewModel.setInstanceTransmissionPower((int) callbackArg_0)
            int callbackArg_0 = mboundView7.getSelectedItemPosition();
            // localize variables for thread safety
            // eddyStoneTLMViewModel
            net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel eddyStoneTLMViewModel = mEddyStoneTLMViewModel;
            // eddyStoneTLMViewModel != null
            boolean eddyStoneTLMViewModelJavaLangObjectNull = false;



            eddyStoneTLMViewModelJavaLangObjectNull = (eddyStoneTLMViewModel) != (null);
            if (eddyStoneTLMViewModelJavaLangObjectNull) {





                eddyStoneTLMViewModel.setInstanceTransmissionPower(((int) (callbackArg_0)));

            }
        }
    };
    /**
     * Copies the frequency spinner's selected position into setInstanceTransmissionFrequency. As
     * with the power spinner, -1 is passed on when nothing is selected.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of eddyStoneTLMViewModel.instanceTransmissionFrequency
            //         is eddyStoneTLMViewModel.setInstanceTransmissionFrequency((int) callbackArg_0)
            int callbackArg_0 = mboundView8.getSelectedItemPosition();
            // localize variables for thread safety
            // eddyStoneTLMViewModel
            net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel eddyStoneTLMViewModel = mEddyStoneTLMViewModel;
            // eddyStoneTLMViewModel != null
            boolean eddyStoneTLMViewModelJavaLangObjectNull = false;



            eddyStoneTLMViewModelJavaLangObjectNull = (eddyStoneTLMViewModel) != (null);
            if (eddyStoneTLMViewModelJavaLangObjectNull) {





                eddyStoneTLMViewModel.setInstanceTransmissionFrequency(((int) (callbackArg_0)));

            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 15-slot array, using sViewsWithIds for slots 10
     * to 14 and the layout's binding tags for the rest. It then hands the array to the private
     * constructor.
     */
    public ActivityAddadvertiserEddystoneTlmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddadvertiserEddystoneTlmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 is the view model, 1 its frequency option
        // list and 2 its power option list, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // The tags used to find these views during mapping are cleared so the views no longer
        // carry binding markers.
        this.addadvertiserEddystoneTlmConfirmbutton.setTag(null);
        this.addadvertiserEddystoneTlmName.setTag(null);
        this.addadvertiserEddystoneTlmTemperature.setTag(null);
        this.addadvertiserEddystoneTlmVoltage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Spinner) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Spinner) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new net.bradenor.iotutilities.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x200 and schedules a rebind, so the first executeBindings reads every value
        // and runs the one-time wiring block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones starting value of
                // mDirtyFlags. 0x200 is part of every read mask in executeBindings, so this single
                // bit forces every widget to refresh.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a lone 0x200 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the only one this layout accepts. Any other id leaves the binding
        // unchanged and returns false so the caller knows it was ignored.
        boolean variableSet = true;
        // variable id of eddyStoneTLMViewModel
        if (1 == variableId) {
            setEddyStoneTLMViewModel((net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEddyStoneTLMViewModel(@Nullable net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel EddyStoneTLMViewModel) {
        // Registers local field 0 on the new view model in place of the previous one, so its
        // property changes reach onChangeEddyStoneTLMViewModel.
        updateRegistration(0, EddyStoneTLMViewModel);
        this.mEddyStoneTLMViewModel = EddyStoneTLMViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model, or null, refreshes every
            // value-bound widget. With null, the locals in executeBindings stay at their defaults.
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable id 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which registration fired. An unknown id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeEddyStoneTLMViewModel((net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel) object, fieldId);
            case 1 :
                return onChangeEddyStoneTLMViewModelTransmissionFrequencyOptions((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEddyStoneTLMViewModelTransmissionPowerOptions((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model property id to its dirty bit per the flag mapping below. For example,
     * fieldId 8 sets 0x8 (instanceName) and fieldId 5 sets 0x100 (instanceDataValidity). fieldId 0
     * means all properties changed and sets 0x1, which every read mask includes. Unlisted ids
     * return false and cause no work.
     */
    private boolean onChangeEddyStoneTLMViewModel(net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel EddyStoneTLMViewModel, int fieldId) {
        // field 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEddyStoneTLMViewModelTransmissionFrequencyOptions(androidx.databinding.ObservableArrayList<java.lang.String> EddyStoneTLMViewModelTransmissionFrequencyOptions, int fieldId) {
        // Only fieldId 0 is handled and it sets 0x2, which rebinds the frequency spinner's
        // entries. 0x2 alone does not re-read the selected frequency position, whose mask is
        // 0x281.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEddyStoneTLMViewModelTransmissionPowerOptions(androidx.databinding.ObservableArrayList<java.lang.String> EddyStoneTLMViewModelTransmissionPowerOptions, int fieldId) {
        // Only fieldId 0 is handled and it sets 0x4, which rebinds the power spinner's entries
        // without re-reading its selected position (mask 0x241).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock. A change that arrives while widgets are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<java.lang.String> eddyStoneTLMViewModelTransmissionPowerOptions = null;
        int eddyStoneTLMViewModelInstanceTransmissionPower = 0;
        java.lang.String eddyStoneTLMViewModelInstanceTemperature = null;
        java.lang.String eddyStoneTLMViewModelInstanceVoltage = null;
        androidx.databinding.ObservableArrayList<java.lang.String> eddyStoneTLMViewModelTransmissionFrequencyOptions = null;
        // Read once into a local so every step of this pass uses the same view model even if the
        // setter runs meanwhile.
        net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel eddyStoneTLMViewModel = mEddyStoneTLMViewModel;
        int colorStateListAddadvertiserEddystoneTlmConfirmbuttonColorPositiveColorCritical = 0;
        int eddyStoneTLMViewModelInstanceTransmissionFrequency = 0;
        java.lang.String eddyStoneTLMViewModelInstanceName = null;
        // These defaults apply when there is no view model: null text, position 0 and validity
        // false. False validity disables the confirm button and picks colorCritical.
        boolean eddyStoneTLMViewModelInstanceDataValidity = false;

        // 0x3ff covers bits 0 to 9, every bit that feeds a read below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read mask is the value's own bit plus 0x1 (new view model) and 0x200 (full
            // bind). Here 0x301 = 0x200 | 0x100 | 0x1, so a validity change alone re-reads only
            // validity and the button color, not the text fields or spinners.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (eddyStoneTLMViewModel != null) {
                        // read EddyStoneTLMViewModel.instanceDataValidity
                        eddyStoneTLMViewModelInstanceDataValidity = eddyStoneTLMViewModel.getInstanceDataValidity();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(eddyStoneTLMViewModelInstanceDataValidity) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.getColorFromResource(addadvertiserEddystoneTlmConfirmbutton, EddyStoneTLMViewModel.InstanceDataValidity ? R.color.colorPositive : R.color.colorCritical)
                    colorStateListAddadvertiserEddystoneTlmConfirmbuttonColorPositiveColorCritical = getColorFromResource(addadvertiserEddystoneTlmConfirmbutton, eddyStoneTLMViewModelInstanceDataValidity ? R.color.colorPositive : R.color.colorCritical);
            }
            // 0x205 = 0x200 | 0x4 | 0x1. The power list is registered again as local field 2 on
            // every read, so if the view model now holds a different list object, the new list's
            // content changes are the ones that set 0x4.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (eddyStoneTLMViewModel != null) {
                        // read EddyStoneTLMViewModel.TransmissionPowerOptions
                        eddyStoneTLMViewModelTransmissionPowerOptions = eddyStoneTLMViewModel.TransmissionPowerOptions;
                    }
                    updateRegistration(2, eddyStoneTLMViewModelTransmissionPowerOptions);
            }
            // 0x241 = 0x200 | 0x40 | 0x1: re-read the selected power position.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (eddyStoneTLMViewModel != null) {
                        // read EddyStoneTLMViewModel.instanceTransmissionPower
                        eddyStoneTLMViewModelInstanceTransmissionPower = eddyStoneTLMViewModel.getInstanceTransmissionPower();
                    }
            }
            // 0x211 = 0x200 | 0x10 | 0x1: re-read the temperature text.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (eddyStoneTLMViewModel != null) {
                        // read EddyStoneTLMViewModel.instanceTemperature
                        eddyStoneTLMViewModelInstanceTemperature = eddyStoneTLMViewModel.getInstanceTemperature();
                    }
            }
            // 0x221 = 0x200 | 0x20 | 0x1: re-read the voltage text.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (eddyStoneTLMViewModel != null) {
                        // read EddyStoneTLMViewModel.instanceVoltage
                        eddyStoneTLMViewModelInstanceVoltage = eddyStoneTLMViewModel.getInstanceVoltage();
                    }
            }
            // 0x203 = 0x200 | 0x2 | 0x1. The frequency list is registered again as local field 1,
            // mirroring the power list above.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (eddyStoneTLMViewModel != null) {
                        // read EddyStoneTLMViewModel.TransmissionFrequencyOptions
                        eddyStoneTLMViewModelTransmissionFrequencyOptions = eddyStoneTLMViewModel.TransmissionFrequencyOptions;
                    }
                    updateRegistration(1, eddyStoneTLMViewModelTransmissionFrequencyOptions);
            }
            // 0x281 = 0x200 | 0x80 | 0x1: re-read the selected frequency position.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (eddyStoneTLMViewModel != null) {
                        // read EddyStoneTLMViewModel.instanceTransmissionFrequency
                        eddyStoneTLMViewModelInstanceTransmissionFrequency = eddyStoneTLMViewModel.getInstanceTransmissionFrequency();
                    }
            }
            // 0x209 = 0x200 | 0x8 | 0x1: re-read the instance name.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (eddyStoneTLMViewModel != null) {
                        // read EddyStoneTLMViewModel.instanceName
                        eddyStoneTLMViewModelInstanceName = eddyStoneTLMViewModel.getInstanceName();
                    }
            }
        }
        // Enabled state and tint both follow validity.
        // IBeaconAdvertiserViewModel.setBackgroundTint applies the color resolved above from
        // colorPositive or colorCritical.
        if ((dirtyFlags & 0x301L) != 0) {

            this.addadvertiserEddystoneTlmConfirmbutton.setEnabled(eddyStoneTLMViewModelInstanceDataValidity);
            net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel.setBackgroundTint(this.addadvertiserEddystoneTlmConfirmbutton, colorStateListAddadvertiserEddystoneTlmConfirmbuttonColorPositiveColorCritical);
        }
        // Runs only on a full bind (bit 0x200, set by the constructor and invalidateAll). It
        // attaches the click callback, turns on Name validation for the name layout and Number
        // validation for temperature and voltage, and installs the text watchers and selection
        // listeners that drive the inverse listeners. None of these depend on a view model value,
        // so ordinary passes skip them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.addadvertiserEddystoneTlmConfirmbutton.setOnClickListener(mCallback1);
            net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel.enableValidation(this.addadvertiserEddystoneTlmName, net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel.ValidationType.Name);
            net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel.enableValidation(this.addadvertiserEddystoneTlmTemperature, net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel.ValidationType.Number);
            net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel.enableValidation(this.addadvertiserEddystoneTlmVoltage, net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel.ValidationType.Number);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView7, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, mboundView7androidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView8, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, mboundView8androidSelectedItemPositionAttrChanged);
        }
        // Each text field is written only when its own bit, 0x1 or 0x200 is set, so a change to
        // one property leaves the other fields untouched.
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eddyStoneTLMViewModelInstanceName);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, eddyStoneTLMViewModelInstanceTemperature);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, eddyStoneTLMViewModelInstanceVoltage);
        }
        // Each spinner gets its entries before its selected position, so the position refers to
        // the current list rather than the previous one.
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView7, eddyStoneTLMViewModelTransmissionPowerOptions);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView7, eddyStoneTLMViewModelInstanceTransmissionPower);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView8, eddyStoneTLMViewModelTransmissionFrequencyOptions);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView8, eddyStoneTLMViewModelInstanceTransmissionFrequency);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is not checked because mCallback1, with id 1, is the only callback. A click
        // with no view model bound does nothing. Otherwise the view model's
        // SaveEddyStoneTLMAdvertiser runs.
        boolean eddyStoneTLMViewModelJavaLangObjectNull = false;
        net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel eddyStoneTLMViewModel = mEddyStoneTLMViewModel;




        eddyStoneTLMViewModelJavaLangObjectNull = (eddyStoneTLMViewModel) != (null);
        if (eddyStoneTLMViewModelJavaLangObjectNull) {




            eddyStoneTLMViewModel.SaveEddyStoneTLMAdvertiser();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eddyStoneTLMViewModel
        flag 1 (0x2L): eddyStoneTLMViewModel.TransmissionFrequencyOptions
        flag 2 (0x4L): eddyStoneTLMViewModel.TransmissionPowerOptions
        flag 3 (0x8L): eddyStoneTLMViewModel.instanceName
        flag 4 (0x10L): eddyStoneTLMViewModel.instanceTemperature
        flag 5 (0x20L): eddyStoneTLMViewModel.instanceVoltage
        flag 6 (0x40L): eddyStoneTLMViewModel.instanceTransmissionPower
        flag 7 (0x80L): eddyStoneTLMViewModel.instanceTransmissionFrequency
        flag 8 (0x100L): eddyStoneTLMViewModel.instanceDataValidity
        flag 9 (0x200L): null
        flag 10 (0x400L): eddyStoneTLMViewModel.instanceDataValidity ? R.color.colorPositive : R.color.colorCritical
        flag 11 (0x800L): eddyStoneTLMViewModel.instanceDataValidity ? R.color.colorPositive : R.color.colorCritical
    flag mapping end*/
}
