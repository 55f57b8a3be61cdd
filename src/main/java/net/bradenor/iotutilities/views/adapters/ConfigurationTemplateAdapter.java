/*
 * Lists configuration template files by name and opens the one tapped. In landscape the hosting
 * ClientConfigurationTemplatesFragment shows the template beside the list; otherwise a
 * ConfigurationTemplateActivity starts with a view transition. The adapter works on the caller's
 * own list of file paths, so the guide's additions and removals change that list. Deleting removes
 * the file on disk and leaves the list update to the fragment.
 */
package net.bradenor.iotutilities.views.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ConfigurationTemplateActivity;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.fragments.main.ClientConfigurationTemplatesFragment;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.DataUtils;

public class ConfigurationTemplateAdapter extends RecyclerView.Adapter<ConfigurationTemplateAdapter.ConfigurationTemplateViewHolder> implements GuideProvider.GuideProviderInterface {

  /**
   * File paths shared with the caller, not copied; position i in this list is row i.
   */
  private final ArrayList<String> templates;
  /**
   * Both references are weak, so get() returns null once the activity or fragment is gone.
   */
  private final WeakReference<Activity> activityReference;
  private final WeakReference<Fragment> fragmentReference;

  public ConfigurationTemplateAdapter(ArrayList<String> templates, Fragment fragmentContext) {
    this.templates = templates;
    // Captured at construction; a fragment that is not yet attached gives a null activity here.
    this.activityReference = new WeakReference<>(fragmentContext.getActivity());
    this.fragmentReference = new WeakReference<>(fragmentContext);
  }

  @NonNull
  @Override
  public ConfigurationTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clientconfig_templateitem, parent, false);
    return new ConfigurationTemplateViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ConfigurationTemplateViewHolder holder, int position) {
    String templateFile = this.templates.get(position);
    // Every ".txt" is removed from the file name, so "/t/wifi.txt" shows "wifi" and "a.txt.b.txt"
    // shows "a.b".
    holder.templateTitleView.setText(new File(templateFile).getName().replace(".txt", ""));
    holder.itemView.setOnClickListener(view -> {
      // Orientation is read at click time, so rotating the screen changes what a tap does; an
      // undefined orientation takes the activity path.
      switch (this.activityReference.get().getResources().getConfiguration().orientation) {
        case Configuration.ORIENTATION_LANDSCAPE:
          loadTemplateLocally(templateFile);
          break;
        case Configuration.ORIENTATION_PORTRAIT:
        default:
          openTemplateActivity(holder, templateFile);
          break;
      }
    });
  }

  public void openTemplateActivity(ConfigurationTemplateViewHolder holder, String templateFile) {
    File file = new File(templateFile);

    Intent intent = new Intent(holder.itemView.getContext(), ConfigurationTemplateActivity.class);
    // The title extra keeps the extension, unlike the row text; the file extra is the absolute
    // path.
    intent.putExtra("configtemplates_intentargs_title", file.getName());
    intent.putExtra("configtemplates_intentargs_file", file.getAbsolutePath());

    AnimationUtils.startActivityWithViewTransition(this.activityReference.get(), intent, holder.itemView);
  }

  public void loadTemplateLocally(String templateFile) {
    // Does nothing if the fragment is gone or is not a templates fragment.
    if (this.fragmentReference.get() instanceof ClientConfigurationTemplatesFragment)
      ((ClientConfigurationTemplatesFragment) this.fragmentReference.get()).displayTemplateLocally(new File(templateFile).getName(), templateFile);
  }

  /**
   * The fragment is notified with the path whether or not the delete succeeded; this adapter's
   * list is left for the fragment to update.
   */
  public void deleteConfigurationTemplate(int position) {
    new File(this.templates.get(position)).delete();
    ((ClientConfigurationTemplatesFragment) this.fragmentReference.get()).notifyTemplateRemoved(this.templates.get(position));
  }

  @Override
  public int getItemCount() {
    return this.templates.size();
  }

  static class ConfigurationTemplateViewHolder extends RecyclerView.ViewHolder {
    TextView templateTitleView;

    public ConfigurationTemplateViewHolder(View itemView) {
      super(itemView);
      this.templateTitleView = itemView.findViewById(R.id.clientconfig_templateitem_title);
    }
  }

  @Override
  public void showGuide(GuideViewChain.ChainListener finishedListener) {
    // The demo entry is added only to an empty list. With real templates the guide points at the
    // first one, and the later removal by value finds no demo entry and leaves the list unchanged.
    if (getItemCount() == 0)
      this.templates.add("Demo Config Template");
    // A full refresh lets the new row be laid out before the delayed lookup of position 0.
    notifyDataSetChanged();

    Handler handler = new Handler();
    // The 100 ms wait gives the layout a pass; the task runs on the looper of the thread that
    // called showGuide.
    handler.postDelayed(() -> {
      View view = ((ClientConfigurationTemplatesFragment) this.fragmentReference.get()).getTemplateRecyclerView().getLayoutManager().findViewByPosition(0);
      // A row that is not laid out yet skips the guide and drops the demo template.
      if (view == null) {
        removeDemoTemplate("Demo Config Template");
        return;
      }

      // A single-step guide on the first row; when it finishes, the demo entry is removed.
      GuideViewChain.newInstance(this.fragmentReference.get().getContext(), DataUtils.asArrayList(GuideProvider.createGuideViewChainHolder(view, this.fragmentReference.get().getString(R.string.guide_activity_main_clientconfig_viewtemplate_title),
                                                                                                              this.fragmentReference.get().getString(R.string.guide_activity_main_clientconfig_viewtemplate_description))), true)
              .withChainListener(new GuideViewChain.ChainCombinedListener(() -> removeDemoTemplate("Demo Config Template"))).invoke();
    }, 100);
  }

  /**
   * Removes the first entry equal to the string and refreshes; an absent string leaves the list as
   * it is.
   */
  private void removeDemoTemplate(String template) {
    this.templates.remove(template);
    notifyDataSetChanged();
  }
}
