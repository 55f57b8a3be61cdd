/*
 * Shows a fullscreen selection dialog of ZigBee profile identifiers read from a CSV asset and
 * returns the choice through ProfileIdentifierSelectedCallback as identifier and name. Each usable
 * row becomes the display string "0x<id> - <name>". The selection lambda splits that string on " -
 * " to get the values back, so both formats must stay in step.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.utils.FileUtils;

public class SelectZigBeeProfileIdentifierDialog {

    public static final String TAG = "dialogs_select_zigbee_profile_identifier";
    public static final String PATH_PROFILE_IDENTIFIERS = "files/ZigBeeProfileIdentifiers.csv";

    public static void newInstance(Context context, FragmentManager fragmentManager, ProfileIdentifierSelectedCallback callback) {
        GenericSelectDialog<String> selectDialog = (new GenericSelectDialog.Builder<String>())
                .withTitle(context.getString(R.string.dialogs_select_zigbee_profile_identifier_title))
                .setFullscreen(true)
                .withLeadingImageResource(-1)
                .withNullTitle(context.getString(R.string.dialogs_select_zigbee_profile_identifier_null_title))
                .withNullSubtitle(context.getString(R.string.dialogs_select_zigbee_profile_identifier_null_subtitle))
                .withSelectedCallback(s -> {
                    // For "0xABCD - Name", this yields "0xABCD" and "Name". The "0x" added in
                    // collectProfileIdentifiers is stripped, and only the text between the first
                    // and second " - " is passed on as the name.
                    String[] parentSplit = s.split(" - ");
                    callback.onProfileIdentifierSelected(parentSplit[0].replace("0x", ""), parentSplit[1]);
                })
                .withSelectableElements(collectProfileIdentifiers(context))
                .build();
        selectDialog.show(fragmentManager, TAG);
    }

    private static ArrayList<String> collectProfileIdentifiers(Context context) {
        ArrayList<String> profileIdentifiers = new ArrayList<>();
        // Each asset line is read as one row, with lines that are empty or start with "//"
        // skipped.
        Arrays.stream(FileUtils.loadFromAssets(context, PATH_PROFILE_IDENTIFIERS).split("\n")).forEach(line -> {
            if(line.length() > 0 && !line.startsWith("//")) {
                // Quotes are removed and every comma becomes " - ", so "ABCD,Name" turns into
                // "0xABCD - Name". The field count is not checked here.
                profileIdentifiers.add("0x"+line.replace("\"", "").replace(",", " - "));
            }
        });
        return profileIdentifiers;
    }

    public interface ProfileIdentifierSelectedCallback {
        void onProfileIdentifierSelected(String profileIdentifier, String name);
    }

}
