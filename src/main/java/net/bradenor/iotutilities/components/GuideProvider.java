/*
 * Tracks the guide chains being shown, keyed by a caller-chosen mode string, so they can be
 * dismissed one at a time or all together. The static helpers build a GuideViewHolder for a view
 * from either literal text or string resource ids.
 */
package net.bradenor.iotutilities.components;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;

@SuppressWarnings("unused")
public class GuideProvider {

    private final Map<String, GuideViewChain> chainViews = new ConcurrentHashMap<>();

    public GuideProvider(){ }

    public static GuideViewHolder createGuideViewChainHolder(View view, String header, String title){
        return new GuideViewHolder(header, title, view);
    }

    @SuppressLint("StringFormatInvalid")
    public static GuideViewHolder createGuideViewChainHolder(View view, int header, int title){
        // Both ids are resolved through the view's context, so they must be string resources.
        return new GuideViewHolder(view.getContext().getString(header), view.getContext().getString(title), view);
    }

    public void dismissChain(String showingMode){
        if(chainViews.containsKey(showingMode)){
            chainViews.get(showingMode).dismiss();
            chainViews.remove(showingMode);
        }
    }

    public void dismissAllChains(){
        // Removing keys while iterating is allowed here, because the ConcurrentHashMap key set
        // iterator does not throw on concurrent change.
        for(String key : chainViews.keySet()){
            chainViews.get(key).dismiss();
            chainViews.remove(key);
        }
    }

    public boolean isShowingChains(){
        return !(chainViews.size() == 0);
    }

    /**
     * Replaces any chain already stored under the key without dismissing it.
     */
    public void addChainView(String key, GuideViewChain view){
        this.chainViews.put(key, view);
    }

    public void removeChainView(String key){
        this.chainViews.remove(key);
    }

    public interface GuideProviderInterface{
        void showGuide(GuideViewChain.ChainListener listener);
    }

}
