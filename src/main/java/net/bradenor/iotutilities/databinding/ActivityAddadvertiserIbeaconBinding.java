/*
 * Declares the typed view handles and the bindable IBeaconAdvertiserViewModel variable for the
 * iBeacon advertiser layout, and offers static inflate and bind factories that return the concrete
 * binding. Each factory ends in inflateInternal or bind with
 * R.layout.activity_addadvertiser_ibeacon. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Setting the view model is left abstract for a subclass to
 * implement.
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
import net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel;

/**
 * The view fields are final and non-null, and a subclass hands them in once through the
 * constructor.
 */
public abstract class ActivityAddadvertiserIbeaconBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton addadvertiserIbeaconConfirmbutton;

  @NonNull
  public final ImageView addadvertiserIbeaconIcon;

  @NonNull
  public final TextInputLayout addadvertiserIbeaconMajor;

  @NonNull
  public final LinearLayout addadvertiserIbeaconMajorminorParent;

  @NonNull
  public final TextInputLayout addadvertiserIbeaconMinor;

  @NonNull
  public final TextInputLayout addadvertiserIbeaconName;

  @NonNull
  public final TextView addadvertiserIbeaconTitle;

  @NonNull
  public final LinearLayout addadvertiserIbeaconTransmissionfrequencyParent;

  @NonNull
  public final LinearLayout addadvertiserIbeaconTransmissionpowerParent;

  @NonNull
  public final LinearLayout addadvertiserIbeaconTransmissionsettingsParent;

  @NonNull
  public final TextInputLayout addadvertiserIbeaconUuid;

  /**
   * Protected so a subclass setter can assign it. getIBeaconViewModel returns it as is, which is
   * null before any view model is set.
   */
  @Bindable
  protected IBeaconAdvertiserViewModel mIBeaconViewModel;

  protected ActivityAddadvertiserIbeaconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendedFloatingActionButton addadvertiserIbeaconConfirmbutton,
      ImageView addadvertiserIbeaconIcon, TextInputLayout addadvertiserIbeaconMajor,
      LinearLayout addadvertiserIbeaconMajorminorParent, TextInputLayout addadvertiserIbeaconMinor,
      TextInputLayout addadvertiserIbeaconName, TextView addadvertiserIbeaconTitle,
      LinearLayout addadvertiserIbeaconTransmissionfrequencyParent,
      LinearLayout addadvertiserIbeaconTransmissionpowerParent,
      LinearLayout addadvertiserIbeaconTransmissionsettingsParent,
      TextInputLayout addadvertiserIbeaconUuid) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addadvertiserIbeaconConfirmbutton = addadvertiserIbeaconConfirmbutton;
    this.addadvertiserIbeaconIcon = addadvertiserIbeaconIcon;
    this.addadvertiserIbeaconMajor = addadvertiserIbeaconMajor;
    this.addadvertiserIbeaconMajorminorParent = addadvertiserIbeaconMajorminorParent;
    this.addadvertiserIbeaconMinor = addadvertiserIbeaconMinor;
    this.addadvertiserIbeaconName = addadvertiserIbeaconName;
    this.addadvertiserIbeaconTitle = addadvertiserIbeaconTitle;
    this.addadvertiserIbeaconTransmissionfrequencyParent = addadvertiserIbeaconTransmissionfrequencyParent;
    this.addadvertiserIbeaconTransmissionpowerParent = addadvertiserIbeaconTransmissionpowerParent;
    this.addadvertiserIbeaconTransmissionsettingsParent = addadvertiserIbeaconTransmissionsettingsParent;
    this.addadvertiserIbeaconUuid = addadvertiserIbeaconUuid;
  }

  public abstract void setIBeaconViewModel(@Nullable IBeaconAdvertiserViewModel IBeaconViewModel);

  @Nullable
  public IBeaconAdvertiserViewModel getIBeaconViewModel() {
    return mIBeaconViewModel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new view is added to root, and
   * root may be null.
   */
  @NonNull
  public static ActivityAddadvertiserIbeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The layout id is fixed, so the result always belongs to
   * activity_addadvertiser_ibeacon.
   */
  @NonNull
  @Deprecated
  public static ActivityAddadvertiserIbeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddadvertiserIbeaconBinding>inflateInternal(inflater, R.layout.activity_addadvertiser_ibeacon, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static ActivityAddadvertiserIbeaconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddadvertiserIbeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddadvertiserIbeaconBinding>inflateInternal(inflater, R.layout.activity_addadvertiser_ibeacon, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout with the default component. The cast in the
   * overload below expects a view inflated from activity_addadvertiser_ibeacon.
   */
  public static ActivityAddadvertiserIbeaconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddadvertiserIbeaconBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddadvertiserIbeaconBinding)bind(component, view, R.layout.activity_addadvertiser_ibeacon);
  }
}
