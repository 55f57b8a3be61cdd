/*
 * Builds a full-screen selection list of ZigBee attribute identifiers from a CSV asset, and
 * reports the chosen one as an identifier, a title and a description. Each usable row becomes a
 * two-line entry, and the selection callback splits that text back into its three parts, so the
 * display format and this parsing must change together.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.generic.GenericSelectDialog;
import net.bradenor.iotutilities.utils.FileUtils;

public class SelectZigBeeAttributeIdentifierDialog
{
    public static final String TAG = "dialogs_select_zigbee_attribute_identifier";

    public static final String PATH_ATTRIBUTE_IDENTIFIERS = "files/ZigBeeAttributeIdentifiers.csv";

    public static void newInstance(Context context, FragmentManager fragmentManager, AttributeIdentifierSelectedCallback attributeIdentifierCallback)
    {
        // Splitting on " - " and then on a newline reverses the entry format: "0x0001 -
        // Name\nDescription" yields "0001", "Name" and "Description".
        new GenericSelectDialog.Builder().withTitle(context.getString(R.string.dialogs_select_zigbee_attribute_identifier_title)).setFullscreen(true).withLeadingImageResource(-1).withNullTitle(context.getString(R.string.dialogs_select_zigbee_attribute_identifier_null_title)).withNullSubtitle(context.getString(R.string.dialogs_select_zigbee_attribute_identifier_null_subtitle)).withSelectedCallback((sourceIdentifier) -> { final String attributeIdentifiers[] = sourceIdentifier.split(" - "); final String attributeDescriptions[] = attributeIdentifiers[1].split("\n"); attributeIdentifierCallback.onAttributeIdentifierSelected(attributeIdentifiers[0].replace("0x", ""), attributeDescriptions[0], attributeDescriptions[1]); }).withSelectableElements(collectAttributeIdentifiers(context)).build().show(fragmentManager, TAG);
    }

    private static ArrayList<String> collectAttributeIdentifiers(Context context)
    {
        final ArrayList<String> identifiers = new ArrayList<>();

        // Blank rows and rows starting with "//" are skipped. Quotes are removed before splitting
        // on commas, and only rows with exactly three columns are kept, so a field that contains a
        // comma drops its row. For "0001,Name,Description" the entry is "0x0001 -
        // Name\nDescription".
        Arrays.stream(FileUtils.loadFromAssets(context, PATH_ATTRIBUTE_IDENTIFIERS).split("\n")).forEach((row) -> { if (row.length() > 0 && !row.startsWith("//")) { final String[] column = row.replace("\"", "").split(","); if (column.length == 3) identifiers.add("0x" + column[0] + " - " + column[1] + "\n" + column[2]); } });
        return identifiers;
    }

    public interface AttributeIdentifierSelectedCallback
    { void onAttributeIdentifierSelected(String identifierValue, String identifierTitle, String identifierDescription); }
}
