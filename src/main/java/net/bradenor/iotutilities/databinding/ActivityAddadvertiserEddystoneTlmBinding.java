/*
 * Binding class for the layout activity_addadvertiser_eddystone_tlm. It exposes that layout's
 * views as final fields and holds a bindable EddyStoneTLMAdvertiserViewModel. The static inflate
 * overloads create the view hierarchy from the layout resource. The bind overloads attach to a
 * view that already exists. The class is abstract: a concrete subclass supplies
 * setEddyStoneTLMViewModel and fills the view fields through the protected constructor.
 */
package net.bradenor.iotutilities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel;

/**
 * Each view field is assigned once in the constructor and stays non-null for the binding's
 * lifetime.
 */
public abstract class ActivityAddadvertiserEddystoneTlmBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton addadvertiserEddystoneTlmConfirmbutton;

  @NonNull
  public final ImageView addadvertiserEddystoneTlmIcon;

  @NonNull
  public final TextInputLayout addadvertiserEddystoneTlmName;

  @NonNull
  public final TextInputLayout addadvertiserEddystoneTlmTemperature;

  @NonNull
  public final TextView addadvertiserEddystoneTlmTitle;

  @NonNull
  public final LinearLayout addadvertiserEddystoneTlmTransmissionfrequencyParent;

  @NonNull
  public final LinearLayout addadvertiserEddystoneTlmTransmissionpowerParent;

  @NonNull
  public final LinearLayout addadvertiserEddystoneTlmTransmissionsettingsParent;

  @NonNull
  public final TextInputLayout addadvertiserEddystoneTlmVoltage;

  @Bindable
  protected EddyStoneTLMAdvertiserViewModel mEddyStoneTLMViewModel;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then stores
   * each view reference passed in by the subclass.
   */
  protected ActivityAddadvertiserEddystoneTlmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendedFloatingActionButton addadvertiserEddystoneTlmConfirmbutton,
      ImageView addadvertiserEddystoneTlmIcon, TextInputLayout addadvertiserEddystoneTlmName,
      TextInputLayout addadvertiserEddystoneTlmTemperature, TextView addadvertiserEddystoneTlmTitle,
      LinearLayout addadvertiserEddystoneTlmTransmissionfrequencyParent,
      LinearLayout addadvertiserEddystoneTlmTransmissionpowerParent,
      LinearLayout addadvertiserEddystoneTlmTransmissionsettingsParent,
      TextInputLayout addadvertiserEddystoneTlmVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addadvertiserEddystoneTlmConfirmbutton = addadvertiserEddystoneTlmConfirmbutton;
    this.addadvertiserEddystoneTlmIcon = addadvertiserEddystoneTlmIcon;
    this.addadvertiserEddystoneTlmName = addadvertiserEddystoneTlmName;
    this.addadvertiserEddystoneTlmTemperature = addadvertiserEddystoneTlmTemperature;
    this.addadvertiserEddystoneTlmTitle = addadvertiserEddystoneTlmTitle;
    this.addadvertiserEddystoneTlmTransmissionfrequencyParent = addadvertiserEddystoneTlmTransmissionfrequencyParent;
    this.addadvertiserEddystoneTlmTransmissionpowerParent = addadvertiserEddystoneTlmTransmissionpowerParent;
    this.addadvertiserEddystoneTlmTransmissionsettingsParent = addadvertiserEddystoneTlmTransmissionsettingsParent;
    this.addadvertiserEddystoneTlmVoltage = addadvertiserEddystoneTlmVoltage;
  }

  /**
   * Implemented by the concrete binding; null is allowed and clears the model.
   */
  public abstract void setEddyStoneTLMViewModel(@Nullable EddyStoneTLMAdvertiserViewModel eddyStoneTLMViewModel);

  @Nullable
  public EddyStoneTLMAdvertiserViewModel getEddyStoneTLMViewModel() {
    return mEddyStoneTLMViewModel;
  }

  @NonNull
  public static ActivityAddadvertiserEddystoneTlmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddadvertiserEddystoneTlmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource into root and attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityAddadvertiserEddystoneTlmBinding>inflateInternal(inflater, R.layout.activity_addadvertiser_eddystone_tlm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddadvertiserEddystoneTlmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddadvertiserEddystoneTlmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters that depend on a parent are
    // not applied to the root view.
    return ViewDataBinding.<ActivityAddadvertiserEddystoneTlmBinding>inflateInternal(inflater, R.layout.activity_addadvertiser_eddystone_tlm, null, false, component);
  }

  public static ActivityAddadvertiserEddystoneTlmBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddadvertiserEddystoneTlmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id; the view must come from this
    // layout for the cast to succeed.
    return (ActivityAddadvertiserEddystoneTlmBinding)bind(component, view, R.layout.activity_addadvertiser_eddystone_tlm);
  }
}
