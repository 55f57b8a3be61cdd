/*
 * Shows one licence's full text and its link in a dialog. newInstance stores the LicenseHolder and
 * shows the fragment, and saveInstanceState and restoreInstanceState carry it through recreation
 * under State_Content. onViewCreated loads the text from the app's assets at the holder's path. It
 * also shows the link, which a tap offers to open and a long press copies to the clipboard.
 */
package net.bradenor.iotutilities.dialogs.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.data.LicenseHolder;
import net.bradenor.iotutilities.dialogs.builder.CopyDialogBuilder;
import net.bradenor.iotutilities.dialogs.builder.OpenURLDialogBuilder;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;

public class ViewListElementDialog extends GenericDialogFragment {
    public static final String TAG = "list_element_dialog";
    private LicenseHolder LicenseContent;




    public static final String State_Content = "IOTUTIL2020_INSTANCESTATE_LISTELEMENTDIALOG_CONTENT";


    public static ViewListElementDialog newInstance(FragmentManager fragmentManager, String dialogTitle, LicenseHolder content) {
        ViewListElementDialog elementDialog = new ViewListElementDialog();
        elementDialog.setDialogTitle(dialogTitle);

        elementDialog.LicenseContent = content;

        // show queues a fragment transaction, so the returned dialog may not have its view yet
        // when the caller gets it.
        elementDialog.show(fragmentManager, TAG);

        return elementDialog;
    }




    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_listdialog_element;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_listdialog_element_appbarlayout;
    }




    @Override
    public void saveInstanceState(Bundle outState){
        // Stored as a Parcelable, so the whole LicenseHolder is written into the bundle.
        outState.putParcelable(State_Content, LicenseContent);
    }




    @Override
    public void restoreInstanceState(Bundle savedInstanceState){
        // When the key is absent the field keeps its current value.
        if(savedInstanceState.containsKey(State_Content)){
            LicenseContent = savedInstanceState.getParcelable(State_Content);
        }
    }







    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView ContentView = view.findViewById(R.id.dialogs_listdialog_element_maincontent);
        // LicenseContent must be set by this point, either by newInstance or by a restore, since
        // both lines read from it.
        ContentView.setText(readLicenseFromAssets(getContext(), LicenseContent));

        TextView ContentLinkView = view.findViewById(R.id.dialogs_listdialog_element_linkview);
        ContentLinkView.setText(LicenseContent.getLink());
        ContentLinkView.setOnClickListener(v -> {
            OpenURLDialogBuilder.newInstance(getActivity(), LicenseContent.getLink()).show();
        });
        ContentLinkView.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so the tap handler that opens the URL does
            // not also fire.
            CopyDialogBuilder.copyToClipboard(getContext(), LicenseContent.getLink());
            return true;
        });
    }





















    /**
     * Reads the asset line by line with the default charset, putting a "\n" after every line, so
     * line endings become "\n" and the text always ends with one. For example, a file holding
     * "A\r\nB" yields "A\nB\n". On any failure it returns the import-failed string followed by the
     * exception message, so callers always get text.
     */
    public static String readLicenseFromAssets(Context context, LicenseHolder content) {
        String returnString;

        try {
            StringBuilder sb = new StringBuilder();
            InputStream is = context.getAssets().open(content.getPath());
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String str;

            while ((str = reader.readLine()) != null){
                sb.append(str).append("\n");
            }

            returnString = sb.toString();
        } catch(Exception e) {
            e.printStackTrace();

            returnString = context.getString(R.string.dialog_listelement_importfailed) + e.getMessage();
        }

        return returnString;
    }
}
