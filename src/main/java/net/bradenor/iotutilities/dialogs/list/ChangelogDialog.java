/*
 * Shows the changelog as a list of collapsible Markdown sections inside a ListDialog. loadContent
 * fetches the changelog through FileUtils.fetchOrLoad, with a bundled document as the fallback
 * path. The result is posted to the view's UI thread, split into MarkdownSection entries, and
 * added to the same list the adapter was given. A click on a row leaves at most one section
 * expanded and records its position in expandedIndex, which is saved with the instance state and
 * reapplied after the next load. When askDisableFeature is set, an opt-out checkbox is added above
 * the list, and its state is written to a preference on dismiss.
 */
package net.bradenor.iotutilities.dialogs.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import io.noties.markwon.Markwon;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.UpdateManager;
import net.bradenor.iotutilities.extensions.ChangelogLinkPlugin;
import net.bradenor.iotutilities.extensions.RelativeGlideImagesPlugin;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.MarkdownSection;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.views.custom.GradientCardView;
import net.bradenor.iotutilities.views.custom.MarkdownTextView;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ChangelogDialog extends ListDialog<ChangelogDialog.ChangelogRecyclerViewAdapter> {
	/**
	 * Bundle keys read and written by saveInstanceState and restoreInstanceState.
	 */
	public static final String State_AskDisableFeature = "IOTUTIL2020_INSTANCESTATE_CHANGELOGDIALOG_ASKDISABLEFEATURE";
	public static final String State_ExpandedIndex = "IOTUTIL2020_INSTANCESTATE_CHANGELOGDIALOG_EXPANDEDINDEX";
	
	/**
	 * Creates a full-screen dialog and shows it under ListDialog.TAG. askDisableFeature is set on
	 * the field directly rather than passed as an argument.
	 */
	public static void newInstance(FragmentManager fragmentManager, String dialogTitle, boolean askDisableFeature) {
		ChangelogDialog dialog = new ChangelogDialog();
		dialog.setDialogTitle(dialogTitle);
		dialog.setFullScreen(true);
		dialog.askDisableFeature = askDisableFeature;
		
		dialog.show(fragmentManager, ListDialog.TAG);
	}
	
	/**
	 * Same as newInstance, except the dialog is shown windowed instead of full screen.
	 */
	public static void newInstanceWindowed(FragmentManager fragmentManager, String dialogTitle, boolean askDisableFeature) {
		ChangelogDialog dialog = new ChangelogDialog();
		dialog.setDialogTitle(dialogTitle);
		dialog.setFullScreen(false);
		dialog.askDisableFeature = askDisableFeature;
		
		dialog.show(fragmentManager, ListDialog.TAG);
	}
	
	/**
	 * When true, loadContent inflates the opt-out checkbox and onDismiss stores its state.
	 */
	private boolean askDisableFeature = false;
	/**
	 * -1 means no section is expanded; otherwise it holds the adapter position of the one expanded
	 * section.
	 */
	private int expandedIndex = -1;
	/**
	 * Stays null unless loadContent ran with askDisableFeature set.
	 */
	private CheckBox featureDisableCheckbox;
	
	/**
	 * Does not call super, so nothing is stored under ListDialog.State_DialogContent;
	 * getInstanceParcelables would give an empty list anyway.
	 */
	@Override
	public void saveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putBoolean(State_AskDisableFeature, askDisableFeature);
		savedInstanceState.putInt(State_ExpandedIndex, expandedIndex);
	}
	
	@Override
	public void restoreInstanceState(Bundle instanceState) {
		// Both keys must be present; if either is missing, the fields keep their defaults of false
		// and -1.
		if (!instanceState.containsKey(State_AskDisableFeature) || !instanceState.containsKey(State_ExpandedIndex))
			return;
		
		askDisableFeature = instanceState.getBoolean(State_AskDisableFeature);
		expandedIndex = instanceState.getInt(State_ExpandedIndex);
	}
	
	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		// The null check covers a dismiss before loadContent added the checkbox. The stored value
		// is inverted: a checked box (disable) stores false, and an unchecked box stores true.
		if (askDisableFeature && featureDisableCheckbox != null) {
			PreferenceManager.getDefaultSharedPreferences(getContext())
					.edit().putBoolean(
					getString(R.string.settings_advanced_updates_recentupdatenotification_key),
					!featureDisableCheckbox.isChecked()).apply();
		}
		
		super.onDismiss(dialog);
	}
	
	@Override
	public void onInitialize() {
		// ListDialog.onViewCreated calls this before loadContent, so the placeholder is configured
		// before any content arrives.
		NoContentImage.setImageResource(R.drawable.ic_baseline_no_sim_24);
		NoContentCaption.setText(getString(R.string.dialog_changelog_nocontent));
		
		// Disable empty content display.
		NoContentLayout.setVisibility(View.GONE);
	}
	
	@Override
	public ArrayList<? extends Parcelable> getInstanceParcelables() {
		// The sections are not parcelled; they are fetched again on every loadContent.
		return new ArrayList<>();
	}
	
	@Override
	public void loadContent() {
		if (askDisableFeature) {
			// The view is inflated without attaching it, then inserted at index 0 so the checkbox
			// sits at the top of ContentLayout.
			View view = LayoutInflater.from(getContext()).inflate(R.layout.dialogs_changelog_disable, ContentLayout, false);
			featureDisableCheckbox = view.findViewById(R.id.dialogs_changelog_disablecheckbox);
			
			ContentLayout.addView(view, 0);
		}
		
		ContentProgressBar.setVisibility(View.VISIBLE);
		// This list is shared with the adapter created below, so entries added later in the
		// callback become visible once the adapter is notified.
		ArrayList<MarkdownSection> sections = new ArrayList<>();
		
		// The posted callbacks below run on the UI thread through View.post, since they change
		// views.
		FileUtils.fetchOrLoad(getContext(), InternalResources.FILES_CHANGELOG_ONLINE(getContext()), "documents/fallback_changelog.md", new ServerUtils.ProgressCallback() {
			@Override
			public void onProgressException(Exception exception) {
				// getView returns null once the view is destroyed, and returning here keeps the
				// callback from touching cleared view fields.
				View rootView = getView();
				if (rootView == null)
					return;
				
				rootView.post(() -> JavaUtils.tryNoCatch(() -> {
					ContentProgressBar.setVisibility(View.GONE);
					Toast.makeText(getContext(), "Failed to load changelog: " + exception.getMessage(), Toast.LENGTH_LONG).show();
				}));
			}
			
			@Override
			public void onProgressFinished(Object result) {
				View rootView = getView();
				if (rootView == null)
					return;
				
				rootView.post(() -> {
					try {
						ContentProgressBar.setVisibility(View.GONE);
						// Assumes the fetch delivers the document as a String; any other type
						// throws and is routed to onProgressException.
						String sourceBuffer = (String) result;
						
						sections.addAll(MarkdownSection.fromRawMarkdown(sourceBuffer, false));
						NoContentLayout.setVisibility(sections.size() == 0 ? View.VISIBLE : View.GONE);
						
						// Reapplies a restored expansion only if it still fits. For example, an
						// expandedIndex of 5 with only 3 sections is ignored.
						if (expandedIndex != -1 && expandedIndex < sections.size()) {
							sections.get(expandedIndex).overrideExpanded(true);
						}
						
						// Because this runs from a posted runnable, the adapter assigned further
						// down already exists, even if the callback fired before loadContent
						// returned.
						DialogRecyclerViewAdapter.notifyDataSetChanged();
						// The base loadContent reads the adapter's item count, so it must run only
						// after the adapter has been set.
						ChangelogDialog.super.loadContent();
					} catch (Exception ex) {
						onProgressException(ex);
					}
				});
			}
			
			@Override
			public void onProgressStarted() {}
		}, true);
		
		// The layout manager and adapter are attached synchronously, before the fetched sections
		// arrive.
		DialogRecyclerViewManager = new WrappedLinearLayoutManager(getContext());
		DialogRecyclerView.setLayoutManager(DialogRecyclerViewManager);
		DialogRecyclerViewAdapter = new ChangelogRecyclerViewAdapter(sections);
		
		// Turning off change animations makes notifyItemRangeChanged in the click handler rebind
		// rows without the default crossfade.
		if (DialogRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) DialogRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		}
		
		DialogRecyclerView.setAdapter(DialogRecyclerViewAdapter);
	}
	
	/**
	 * A non-static inner class, so it can use the dialog's context and write the dialog's
	 * expandedIndex.
	 */
	public class ChangelogRecyclerViewAdapter extends RecyclerView.Adapter<ChangelogRecyclerViewAdapter.ChangelogEntryViewHolder> {
		public ArrayList<MarkdownSection> ChangelogEntries;
		
		public ChangelogRecyclerViewAdapter(ArrayList<MarkdownSection> changelogEntries) {
			ChangelogEntries = changelogEntries;
		}
		
		@NonNull
		@Override
		public ChangelogEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(getContext()).inflate(R.layout.changelog_entryitem, parent, false);
			
			return new ChangelogEntryViewHolder(view);
		}
		
		@Override
		public void onBindViewHolder(@NonNull ChangelogEntryViewHolder holder, int position) {
			// Each bind builds a new Markwon instance. Its image plugin resolves images against
			// the online changelog location at the display width, and its link plugin is tied to
			// the activity.
			MarkdownSection entry = ChangelogEntries.get(position);
			
			holder.ItemTitleView.setText(entry.getHeader());
			holder.ItemContentView.setMarkdownWithCustomParser(entry.getContent(), Markwon.builder(getContext())
					.usePlugin(RelativeGlideImagesPlugin.createChangelogLoader(getContext(),
							InternalResources.FILES_CHANGELOG_ONLINE(getContext()), ResourceUtils.getDisplayWidth(getActivity().getWindow())))
					.usePlugin(ChangelogLinkPlugin.create(getActivity()))
					.build());
			
			// Content visibility and the arrow icon both follow the section's expansion state.
			holder.ItemContentView.setVisibility(entry.isExpanded() ? View.VISIBLE : View.GONE);
			holder.ItemExpandButton.setImageResource(entry.isExpanded() ? R.drawable.ic_expand_less_black_24dp : R.drawable.ic_expand_more_black_24dp);
			
			// The handler toggles the tapped entry, remembers the result, collapses every section,
			// then reapplies it. Example: with section 2 open, tapping 4 opens 4, closes 2 and
			// sets expandedIndex to 4; tapping 4 again closes all and sets it to -1.
			holder.itemView.setOnClickListener(view -> {
				entry.changeExpansionStatus();
				boolean expansionStatus = entry.isExpanded();
				
				ChangelogEntries.forEach(section -> {
					section.overrideExpanded(false);
				});
				
				entry.overrideExpanded(expansionStatus);
				expandedIndex = !entry.isExpanded() ? -1 : position;
				
				// Every row is rebound, so the previously expanded row also collapses on screen.
				notifyItemRangeChanged(0, getItemCount());
			});
			
			// The header matching the current version gets an animated gradient with
			// contrast-colored text and icon. The critical color pair is used only if the header
			// also matches buildInternalVersionName(1, 6, 0); otherwise the primary pair is used.
			if (isCurrentVersion(entry.getHeader())) {
				((GradientCardView) holder.itemView).animateGradientBackground(GradientCardView.GRADIENT_ORIENTATION_DEFAULT,
						ContextCompat.getColor(getContext(),
								isSpecificVersion(entry.getHeader(), UpdateManager.buildInternalVersionName(1, 6, 0)) ?
										R.color.colorCritical : R.color.colorPrimary),
						ContextCompat.getColor(getContext(),
								isSpecificVersion(entry.getHeader(), UpdateManager.buildInternalVersionName(1, 6, 0)) ?
										R.color.colorCriticalBright : R.color.colorPrimaryBlurred));
				holder.ItemTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryContrast));
				holder.ItemContentView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryContrast));
				holder.ItemExpandButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryContrast));
			} else {
				// Recycled holders may still carry a highlighted row's gradient and colors, so
				// every other row is reset here.
				holder.resetColors();
			}
		}
		
		@Override
		public int getItemCount() {
			return ChangelogEntries.size();
		}
		
		private boolean isSpecificVersion(String headerInstance, String referenceVersionName) {
			// Takes the text before " | ", then its third space-separated word. For example,
			// "Release notes 2.3.0 | extra" gives "2.3.0". A header with fewer than three words
			// before the separator makes the index access throw.
			String instanceVersionName = headerInstance.split(" \\| ")[0].split(" ")[2];
			return instanceVersionName.equalsIgnoreCase(referenceVersionName);
		}
		
		private boolean isCurrentVersion(String headerInstance) {
			// Compares against the literal "2.3.0", ignoring case.
			return isSpecificVersion(headerInstance, "2.3.0");
		}
		
		class ChangelogEntryViewHolder extends RecyclerView.ViewHolder {
			TextView ItemTitleView;
			MarkdownTextView ItemContentView;
			ImageView ItemExpandButton;
			
			/**
			 * Captured once in the constructor, from the title's color and the theme's
			 * colorControlNormal, so resetColors can restore them after a gradient row is
			 * recycled.
			 */
			private int initialTextColor;
			private int initialIconColor;
			
			public ChangelogEntryViewHolder(@NonNull View itemView) {
				super(itemView);
				
				ItemTitleView = itemView.findViewById(R.id.changelog_entryitem_title);
				ItemContentView = itemView.findViewById(R.id.changelog_entryitem_content);
				ItemExpandButton = itemView.findViewById(R.id.changelog_entryitem_expandbutton);
				
				initialTextColor = ItemTitleView.getCurrentTextColor();
				initialIconColor = ContextCompat.getColor(getContext(), ResourceUtils.getColorAttributeId(getContext(), android.R.attr.colorControlNormal));
			}
			
			public void resetColors() {
				((GradientCardView) itemView).removeGradientBackground();
				ItemTitleView.setTextColor(initialTextColor);
				ItemContentView.setTextColor(initialTextColor);
				ItemExpandButton.setColorFilter(initialIconColor);
			}
		}
	}
}
