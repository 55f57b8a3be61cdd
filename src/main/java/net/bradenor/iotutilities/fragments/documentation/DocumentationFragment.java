/*
 * Gives documentation screens a shared base whose helper returns the hosting activity cast to
 * DocumentationActivity.
 */
package net.bradenor.iotutilities.fragments.documentation;

import androidx.fragment.app.Fragment;

import net.bradenor.iotutilities.activities.DocumentationActivity;

public abstract class DocumentationFragment extends Fragment {

    public DocumentationActivity requireDocumentationActivity() {
        return (DocumentationActivity) getActivity();
    }

}
