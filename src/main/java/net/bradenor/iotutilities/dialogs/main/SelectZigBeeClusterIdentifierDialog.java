/*
 * Shows a fullscreen selection dialog of ZigBee cluster identifiers read from a CSV asset and
 * returns the chosen entry through ClusterIdentifierSelectedCallback as identifier, name and
 * description. collectClusterIdentifiers turns each usable CSV row into the display string "0x<id>
 * - <name>\n<description>". The selection lambda splits that same string apart again. The two
 * string formats must therefore change together.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.utils.FileUtils;

public class SelectZigBeeClusterIdentifierDialog {

    public static final String TAG = "dialogs_select_zigbee_cluster_identifier";
    public static final String PATH_CLUSTER_IDENTIFIERS = "files/ZigBeeClusterIdentifiers.csv";

    public static void newInstance(Context context, FragmentManager fragmentManager, ClusterIdentifierSelectedCallback callback) {
        GenericSelectDialog<String> selectDialog = (new GenericSelectDialog.Builder<String>())
                .withTitle(context.getString(R.string.dialogs_select_zigbee_cluster_identifier_title))
                .setFullscreen(true)
                .withLeadingImageResource(-1)
                .withNullTitle(context.getString(R.string.dialogs_select_zigbee_cluster_identifier_null_title))
                .withNullSubtitle(context.getString(R.string.dialogs_select_zigbee_cluster_identifier_null_subtitle))
                .withSelectedCallback(s -> {
                    // For the element "0xABCD - Name\nText", this split gives "0xABCD" and
                    // "Name\nText". Splitting the second part on the newline then gives "Name" and
                    // "Text", and the "0x" prefix added during collection is removed before the
                    // callback runs.
                    String[] parentSplit = s.split(" - ");
                    String[] childSplit = parentSplit[1].split("\n");
                    callback.onClusterIdentifierSelected(parentSplit[0].replace("0x", ""), childSplit[0], childSplit[1]);
                })
                .withSelectableElements(collectClusterIdentifiers(context))
                .build();
        selectDialog.show(fragmentManager, TAG);
    }

    private static ArrayList<String> collectClusterIdentifiers(Context context) {
        ArrayList<String> clusterIdentifiers = new ArrayList<>();
        // Each asset line is read as one row with the fields id, name and description.
        Arrays.stream(FileUtils.loadFromAssets(context, PATH_CLUSTER_IDENTIFIERS).split("\n")).forEach(line -> {
            // Empty lines and lines starting with "//" are not treated as data.
            if(line.length() > 0 && !line.startsWith("//")) {
                // All double quotes are removed before splitting on commas. A row that does not
                // yield exactly three fields is left out of the list.
                String[] split = line.replace("\"", "").split(",");
                if(split.length == 3) clusterIdentifiers.add("0x" + split[0] + " - " + split[1] + "\n" + split[2]);
            }
        });
        return clusterIdentifiers;
    }

    public interface ClusterIdentifierSelectedCallback {
        void onClusterIdentifierSelected(String clusterIdentifier, String name, String description);
    }

}
