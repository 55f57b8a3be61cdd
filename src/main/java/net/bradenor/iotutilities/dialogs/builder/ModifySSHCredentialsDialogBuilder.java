/*
 * Builds a dialog that creates SSH credentials, or edits those of the username passed as
 * existingInstance when it is not null. Every edit of either field starts a new thread that checks
 * the database through databaseConnection and posts errors and the save button's state back to the
 * dialog view. On show, edit mode fills in the stored username; the password field is not filled,
 * so the user must type one again. Save deletes the old record first, then inserts one built from
 * the typed username and password, and closes the dialog. The validation runs once before the
 * dialog is returned, so the starting state is already set.
 */
package net.bradenor.iotutilities.dialogs.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentials;
import net.bradenor.iotutilities.aruba.ssh.credentials.ArubaIoTSSHCredentialsManager;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;

public class ModifySSHCredentialsDialogBuilder {

    public static AlertDialog newInstance(final Context context, String existingInstance, ArubaIoTSSHCredentialsManager.CredentialsDatabaseConnection databaseConnection) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialogs_modify_ssh_credentials_instance, null, false);
        final TextInputLayout usernameLayout = dialogView.findViewById(R.id.dialogs_modify_ssh_credentials_instance_usernamefield);
        final TextInputLayout passwordLayout = dialogView.findViewById(R.id.dialogs_modify_ssh_credentials_instance_passwordfield);
        final MaterialButton saveButton = dialogView.findViewById(R.id.dialogs_modify_ssh_credentials_instance_savebutton);
        final TextView titleView = dialogView.findViewById(R.id.dialogs_modify_ssh_credentials_instance_titleview);
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(dialogView).create();
        // Validation queries the database, so it runs off the UI thread and posts the results back
        SimpleTextWatcher watcher = new SimpleTextWatcher(() -> new Thread(() -> databaseConnection.accessDatabase(database -> {
            boolean usernameProper = DataUtils.validateString(usernameLayout.getEditText().getText().toString());
            // Creating "admin" when "admin" exists fails. Editing "admin" and keeping "admin"
            // passes. Editing "admin" and renaming it to "ops" fails if "ops" already exists.
            boolean usernameAvailable = ((existingInstance == null && database.getInterface().findCredentialsByUser(usernameLayout.getEditText().getText().toString()) == null) || (existingInstance != null && (usernameLayout.getEditText().getText().toString().equals(existingInstance) || database.getInterface().findCredentialsByUser(usernameLayout.getEditText().getText().toString()) == null)));
            boolean passwordProper = DataUtils.validateString(passwordLayout.getEditText().getText().toString());
            boolean allCorrect = usernameProper && usernameAvailable && passwordProper;
            // View changes are posted to the dialog view because this check runs on the background
            // thread started above.
            dialogView.post(() -> {
                usernameLayout.setError(!usernameProper ? context.getString(R.string.dialogs_modify_ssh_credentials_instance_usernamefield_error_null) : ((!usernameAvailable ? context.getString(R.string.dialogs_modify_ssh_credentials_instance_usernamefield_error_exists) : null)));
                passwordLayout.setError(!passwordProper ? context.getString(R.string.dialogs_modify_ssh_credentials_instance_passwordfield_error) : null);
                saveButton.setEnabled(allCorrect);
                saveButton.setBackgroundColor(ContextCompat.getColor(context, allCorrect ? R.color.colorPositive : R.color.colorDisabled));
            });
        })).start());
        // Listeners are attached here, so the username set below in edit mode fires the watcher
        // and revalidates.
        dialog.setOnShowListener(dialogInstance -> {
            titleView.setText(context.getString(existingInstance != null ? R.string.dialogs_modify_ssh_credentials_instance_title_modify : R.string.dialogs_modify_ssh_credentials_instance_title_create));
            saveButton.setText(context.getString(existingInstance != null ? R.string.dialogs_modify_ssh_credentials_instance_savebutton_modify : R.string.dialogs_modify_ssh_credentials_instance_savebutton_create));
            usernameLayout.getEditText().addTextChangedListener(watcher);
            passwordLayout.getEditText().addTextChangedListener(watcher);
            if(existingInstance != null) {
                databaseConnection.accessDatabase(database -> {
                    final ArubaIoTSSHCredentials existingCredentials = new ArubaIoTSSHCredentials(database.getInterface().findCredentialsByUser(existingInstance));
                    dialogView.post(() -> {
                        usernameLayout.getEditText().setText(existingCredentials.getLoginUsername());
                    });
                });
            }
        });
        final AlertDialog dialogHandle = dialog;
        // Deleting before inserting lets a rename drop the old username, and lets an unchanged
        // username be replaced instead of duplicated.
        saveButton.setOnClickListener(view -> {
            databaseConnection.accessDatabase(database ->  {
                if(existingInstance != null)
                    database.getInterface().deleteCredentialsByUser(existingInstance);
                ArubaIoTSSHCredentials newCredentials = new ArubaIoTSSHCredentials(usernameLayout.getEditText().getText().toString());
                newCredentials.setLoginPassword(passwordLayout.getEditText().getText().toString());
                database.getInterface().insertCredentials(newCredentials);
                dialogHandle.dismiss();
            });
        });
        // Runs the validation once with empty fields, so the errors show and save starts disabled.
        watcher.invoke();
        return dialogHandle;
    }

}
