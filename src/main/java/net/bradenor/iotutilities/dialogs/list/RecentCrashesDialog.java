/*
 * Lists crash log files from the app's crash directory, newest first, and lets the user delete
 * them by swiping a row or all at once from the toolbar menu. A swipe only moves the entry from
 * CrashLogs to deleteQueue, so the snackbar's undo can move it back. Queued files are deleted from
 * disk by deletePendingFiles, on dismiss or right after a confirmed delete-all. The adapter shares
 * CrashLogs and is refreshed with notifyInstance after each change, followed by onInitialize to
 * update the placeholder. A log export's result returns through onActivityResult and is passed to
 * the adapter.
 */
package net.bradenor.iotutilities.dialogs.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.CrashLogHolder;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.views.adapters.CrashLogHolderAdapter;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class RecentCrashesDialog extends ListDialog<CrashLogHolderAdapter> {
	/**
	 * This dialog's own fragment tag, separate from ListDialog.TAG.
	 */
	public static final String TAG = "dialogs_recent_crashes";
	/**
	 * The same list instance is handed to the adapter, so changes here are what the adapter shows
	 * after notifyInstance.
	 */
	private final ArrayList<CrashLogHolder> CrashLogs = new ArrayList<>();
	/**
	 * Entries whose files will be deleted later. Only undo removes an entry again, so a file may
	 * be passed to delete more than once.
	 */
	private final ArrayList<CrashLogHolder> deleteQueue = new ArrayList<>();

	public static void newInstance(FragmentManager fragmentManager, String dialogTitle) {
		RecentCrashesDialog dialog = new RecentCrashesDialog();
		dialog.setDialogTitle(dialogTitle);

		dialog.show(fragmentManager, TAG);
	}

	@Override
	public void onInitialize() {
		NoContentImage.setImageResource(R.drawable.ic_do_not_disturb_alt_black_24dp);
		NoContentCaption.setText(getString(R.string.dialogs_recentcrashes_null));

		// The first call comes from onViewCreated before loadContent creates the adapter, hence
		// the null check. Later calls after a swipe, undo or delete-all refresh the placeholder.
		if (DialogRecyclerViewAdapter != null) {
			NoContentLayout.setVisibility(DialogRecyclerViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void loadContent() {
		// CrashLogs is filled before the adapter is built around it.
		fetchCrashLogs();

		DialogRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
		DialogRecyclerView.setLayoutManager(DialogRecyclerViewManager);
		DialogRecyclerViewAdapter = new CrashLogHolderAdapter(this, CrashLogs);
		DialogRecyclerView.setAdapter(DialogRecyclerViewAdapter);
		// Drag directions are 0, so rows can only be swiped left or right and onMove is not used
		// for drags.
		new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
			@Override
			public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
				return true;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				// The swiped row is removed from the visible list and queued rather than deleted,
				// which keeps undo possible until the files are deleted.
				int position = viewHolder.getAdapterPosition();
				CrashLogHolder crashLog = CrashLogs.get(position);
				CrashLogs.remove(position);
				deleteQueue.add(crashLog);

				Snackbar.make(getView(), getString(R.string.dialogs_recentcrashes_action_deleted), Snackbar.LENGTH_LONG)
						.setAction(getString(R.string.dialoginterface_action_undo), view -> {
							// Undo appends the entry at the end, with no re-sort, so it shows at
							// the bottom until the list is next fetched.
							CrashLogs.add(crashLog);
							deleteQueue.remove(crashLog);
							DialogRecyclerViewAdapter.notifyInstance();
							RecentCrashesDialog.this.onInitialize();
						}).show();

				DialogRecyclerViewAdapter.notifyInstance();
				onInitialize();
			}

			@Override
			public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
				// Draws the delete background behind the row before the default swipe translation
				// is applied.
				LayoutUtils.getDeleteSwipeDecorator(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive).decorate();

				super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			}
		}).attachToRecyclerView(DialogRecyclerView);
		DialogRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DialogRecyclerViewManager.getOrientation()));
		DialogRecyclerViewAdapter.notifyInstance();
		// Called last because the base loadContent needs the adapter set above.
		super.loadContent();
	}

	@Override
	public ArrayList<? extends Parcelable> getInstanceParcelables() {
		// Crash entries are not saved into instance state; loadContent reads them again from disk.
		return null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.dialogs_recentcrashes_deleteall) {
			new MaterialAlertDialogBuilder(getActivity())
					.setIcon(R.drawable.ic_baseline_warning_24)
					.setTitle(getString(R.string.dialogs_recentcrashes_deleteall_title))
					.setMessage(getString(R.string.dialogs_recentcrashes_deleteall_message))
					.setPositiveButton(getString(R.string.dialoginterface_action_yes), (di, i) -> {
						// Delete-all queues every entry, deletes the files at once, then reads the
						// directory again. Any file still present shows up again.
						deleteQueue.addAll(CrashLogs);
						CrashLogs.clear();

						deletePendingFiles();
						fetchCrashLogs();
						DialogRecyclerViewAdapter.notifyInstance();
						onInitialize();
					}).setNegativeButton(getString(R.string.dialoginterface_action_no), null)
					.create().show();

			return true;
		}

		// Any other menu item, including navigation, dismisses the dialog and returns false.
		dismiss();
		return false;
	}

	@Override
	protected int getMenuResourceID() {
		return R.menu.dialogs_recentcrashes_toolbar;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		// Dismissing commits the swipe deletions still in the queue.
		deletePendingFiles();

		super.onDismiss(dialog);
	}

	private void deletePendingFiles() {
		for (CrashLogHolder crashLog : deleteQueue) {
			// The boolean result of delete is ignored, so a missing or undeletable file is skipped
			// silently.
			new File(crashLog.getFileLocation()).delete();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for the export request is forwarded, with the Uri the user
		// picked.
		if (requestCode == CrashLogHolderAdapter.INTENT_REQUEST_LOGEXPORT && resultCode == Activity.RESULT_OK) {
			DialogRecyclerViewAdapter.exportPendingFile(getContext(), data.getData());
		}
	}

	private void fetchCrashLogs() {
		try {
			CrashLogs.clear();

			File crashDirectory = new File(InternalResources.APPLICATIONLOG_CRASHDIRECTORY(getContext()));

			// listFiles returns null for a missing or unreadable directory. The loop then throws,
			// the catch below handles it, and CrashLogs stays empty because it was cleared first.
			for (File crashFile : crashDirectory.listFiles()) {
				CrashLogHolder crashLog = CrashLogHolder.fromFile(getContext(), crashFile);
				CrashLogs.add(crashLog);
			}

			// Sorts by date ascending, then reverses to put the newest first. For example, dates
			// 100, 300, 200 become 100, 200, 300 and then 300, 200, 100.
			CrashLogs.sort((obj1, obj2) -> Long.compare(obj1.getDate(), obj2.getDate()));
			Collections.reverse(CrashLogs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
