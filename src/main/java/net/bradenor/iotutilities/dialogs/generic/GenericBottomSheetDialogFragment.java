package net.bradenor.iotutilities.dialogs.generic;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Base bottom sheet that inflates the layout named by its subclass, closes itself when it is
 * recreated but cannot rebuild its state, styles the navigation bar below the sheet and opens
 * fully in landscape.
 */
public abstract class GenericBottomSheetDialogFragment extends BottomSheetDialogFragment {

    //-------------------------------------------------------------------------------------------//
    //      Instance State
    //-------------------------------------------------------------------------------------------//
    protected boolean instanceRestorable(){
        return true;
    }

    //-------------------------------------------------------------------------------------------//
    //      Layouting
    //-------------------------------------------------------------------------------------------//
    protected abstract int getLayoutResource();

    //-------------------------------------------------------------------------------------------//
    //      Lifecycle Override
    //-------------------------------------------------------------------------------------------//
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses that hold listeners or objects which cannot be saved return false, and the
        // recreated sheet closes right away instead of showing empty.
        if (savedInstanceState != null && !this.instanceRestorable()){
            this.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            ResourceUtils.setBottomSheetNavigationBarStyle(dialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(this.getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In landscape the collapsed state would hide most of the sheet, so it is opened fully.
        if (this.getDialog() != null && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(LayoutUtils.getBottomSheetLandscapeExpandListener(this.getDialog()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
