/*
 * Lists crash logs inside a dialog. Tapping a row opens the log's text in a RawContentDialog, and
 * a long press offers share, save-as and report. Save-as takes two steps: the chosen log is kept
 * in pendingFile while a destination is requested under INTENT_REQUEST_LOGEXPORT, and the returned
 * Uri is later passed to exportPendingFile. notifyInstance refreshes the rows after the caller
 * changes the shared list, and drops the pending log if it is no longer in that list.
 */
package net.bradenor.iotutilities.views.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.main.RawContentDialog;
import net.bradenor.iotutilities.resources.IntentActions;
import net.bradenor.iotutilities.resources.models.CrashLogHolder;
import net.bradenor.iotutilities.resources.models.MailHolder;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class CrashLogHolderAdapter extends RecyclerView.Adapter<CrashLogHolderAdapter.CrashLogViewHolder> {

  /**
   * Request code handed to IntentActions.saveFile; the result that carries this code holds the Uri
   * for exportPendingFile.
   */
  public static final int INTENT_REQUEST_LOGEXPORT = 111;

  private final ArrayList<CrashLogHolder> data;
  private final WeakReference<DialogFragment> dialogReference;
  /**
   * Set only by save-as; a second save-as before the export replaces the first choice.
   */
  private CrashLogHolder pendingFile;

  public CrashLogHolderAdapter(DialogFragment dialogReference, ArrayList<CrashLogHolder> data) {
    this.data = data;
    this.dialogReference = new WeakReference<>(dialogReference);
  }

  @NonNull
  @Override
  public CrashLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crashlog_logentry, parent, false);
    return new CrashLogViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CrashLogViewHolder holder, int position) {
    CrashLogHolder crashLog = this.data.get(position);
    holder.ItemNameView.setText(holder.itemView.getContext().getString(R.string.dialogs_recentcrashes_name) + crashLog.getFileName());
    // An unreadable or missing date shows the given fallback text after the label.
    holder.ItemDateView.setText(holder.itemView.getContext().getString(R.string.dialogs_recentcrashes_date) + TimeUtils.TimeFromLong(crashLog.getDate(), "dd/MM/yyyy HH:mm:ss", "Unknown"));
    holder.ItemCauseView.setText(holder.itemView.getContext().getString(R.string.dialogs_recentcrashes_cause) + crashLog.getCause());

    holder.itemView.setOnClickListener(view -> {
      try {
        // The whole file is read on the main thread. A read failure, or a dialog that is already
        // gone (a NullPointerException), ends in the toast below.
        RawContentDialog.newInstance(dialogReference.get().getParentFragmentManager(), crashLog.getFileName(), FileUtils.loadFile(new File(crashLog.getFileLocation())));
      } catch (Exception ex) {
        Toast.makeText(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.dialogs_recentcrashes_read_failed) + ex.getMessage(), Toast.LENGTH_LONG).show();
      }
    });

    holder.itemView.setOnLongClickListener(view -> {
      PopupMenu menu = new PopupMenu(holder.itemView.getContext(), holder.itemView);
      menu.inflate(R.menu.dialogs_recentcrashes_logentry_options);
      menu.setOnMenuItemClickListener(item -> {
        switch (item.getItemId()) {
          case R.id.dialogs_crashlog_logentry_share:
            crashLog.share(holder.itemView.getContext());
            return true;
          case R.id.dialogs_crashlog_logentry_saveas:
            // Recorded before the picker opens so that exportPendingFile knows which log to write
            // when the result comes back.
            pendingFile = crashLog;
            IntentActions.saveFile(dialogReference.get(), "text/plain", crashLog.getFileName(), INTENT_REQUEST_LOGEXPORT);
            return true;
          case R.id.dialogs_crashlog_logentry_report:
            MailHolder.reportCrash(holder.itemView.getContext(), crashLog.getFileLocation()).send(holder.itemView.getContext());
            return true;
          default:
            return false;
        }
      });
      // Used instead of a plain show() so that the menu items display their icons.
      LayoutUtils.showMenuWithForcedIcons(holder.itemView.getContext(), menu.getMenu(), holder.itemView);
      // Returning true consumes the long press, so the click listener does not also fire.
      return true;
    });
  }

  /**
   * Does nothing while no log is pending. A stream that cannot be opened or written shows a toast
   * and is logged; pendingFile stays set afterwards.
   */
  public void exportPendingFile(Context context, Uri intentUri) {
    try {
      if (pendingFile != null)
        this.pendingFile.saveAs(context, context.getContentResolver().openOutputStream(intentUri));
    } catch (Exception ex) {
      Toast.makeText(context, context.getString(R.string.dialogs_recentcrashes_saveas_failed) + ex.getMessage(), Toast.LENGTH_LONG).show();
      IoTUtilitiesApplication.getInstance().getLogger().error("Failed to resolve crash log output file: " + ex.getMessage(), SystemEvent.MessageType.Default);
    }
  }

  public void notifyInstance() {
    notifyDataSetChanged();
    // The pending log is cleared only when an equal CrashLogHolder is no longer in the list, so a
    // deleted log cannot be exported later.
    if (pendingFile != null && !this.data.contains(pendingFile))
      pendingFile = null;
  }

  @Override
  public int getItemCount() {
    return this.data.size();
  }

  /**
   * Caches the three text views of a row once per inflation.
   */
  static class CrashLogViewHolder extends RecyclerView.ViewHolder {

    TextView ItemNameView;
    TextView ItemDateView;
    TextView ItemCauseView;

    public CrashLogViewHolder(View itemView) {
      super(itemView);
      this.ItemNameView = itemView.findViewById(R.id.crashlog_logentry_nameview);
      this.ItemDateView = itemView.findViewById(R.id.crashlog_logentry_dateview);
      this.ItemCauseView = itemView.findViewById(R.id.crashlog_logentry_causeview);
    }
  }
}
