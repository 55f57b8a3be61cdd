/*
 * Records fragment navigation as entries holding a class name plus drawer and menu ids. A push
 * equal to the top entry is ignored, and once the stack grows past twenty it restarts from a
 * fallback fragment. Entries round-trip through a bundle as strings joined by "&&".
 */
package net.bradenor.iotutilities.components;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import net.bradenor.iotutilities.fragments.main.MainActivityFragment;

public class FragmentBackStackManager {

    final ArrayList<StackInstance> stack = new ArrayList<>();
    final Class<? extends MainActivityFragment> fallbackInstanceClass;

    public FragmentBackStackManager(@NonNull Class<? extends MainActivityFragment> fallbackInstanceClass){
        this.fallbackInstanceClass = fallbackInstanceClass;
    }

    /**
     * Past twenty entries the stack is emptied, and a fallback fragment created by reflection is
     * pushed. The new fragment then follows unless it has the same class. Example: with 21
     * entries, the next push leaves two. If creating the fallback throws, the stack is empty
     * before the push.
     */
    public void addToStack(Fragment newFragment, int drawerID, int menuID){
        if (stack.size() > 20){
            stack.clear();
            try{
                MainActivityFragment defaultInstance = fallbackInstanceClass.newInstance();
                addToStack(defaultInstance, defaultInstance.getDrawerID(), defaultInstance.getMenuID());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Only the top entry's class name is compared, so the same class can appear again further
        // down.
        if(stack.size()!=0 && stack.get(stack.size()-1).savedInstanceName.equals(newFragment.getClass().getName()))
            return;
        stack.add(new StackInstance(newFragment.getClass().getName(), drawerID, menuID));
    }

    /**
     * Returns the entry below the top, the one to go back to; it needs at least two entries.
     */
    public StackInstance getFromStack(){
        return  stack.get(stack.size()-2);
    }

    public void popStack(){
        stack.remove(stack.size()-1);
    }

    public int getStackSize(){
        return stack.size();
    }

    /**
     * The bundle must hold a string list under name, as written by writeToBundle.
     */
    public void parseFromBundle(String name, Bundle savedInstanceState){
        stack.clear();
        savedInstanceState.getStringArrayList(name).forEach( (e) ->
            stack.add(new StackInstance(e))
        );
    }

    public void writeToBundle(String name, Bundle outState){
        ArrayList<String> stackPrimitive = new ArrayList<>();
        stack.forEach(stackInstance -> stackPrimitive.add(stackInstance.writeToPrimitive()));
        outState.putStringArrayList(name, stackPrimitive);
    }

    public static class StackInstance{

        public StackInstance(String className, int menuDrawerID, int menuID){
            savedInstanceName = className;
            savedDrawerID = menuDrawerID;
            savedMenuID = menuID;
        }

        /**
         * Reads fields in writeToPrimitive's order: name, menu id, then drawer id. split takes
         * "&&" as a regex, in which '&' has no special meaning.
         */
        public StackInstance(String primitive){
            String[] splitPrimitive = primitive.split(PrimitiveConcatenationSymbol);
            this.savedInstanceName = splitPrimitive[0];
            this.savedMenuID = Integer.parseInt(splitPrimitive[1]);
            this.savedDrawerID = Integer.parseInt(splitPrimitive[2]);
        }

        public String getSavedInstanceName(){
            return savedInstanceName;
        }

        public int getSavedDrawerID(){
            return savedDrawerID;
        }

        public int getSavedMenuID(){
            return savedMenuID;
        }

        private final String savedInstanceName;
        private final int savedMenuID;
        private final int savedDrawerID;

        public static final String PrimitiveConcatenationSymbol = "&&";

        public String writeToPrimitive(){
            return savedInstanceName + PrimitiveConcatenationSymbol + savedMenuID + PrimitiveConcatenationSymbol + savedDrawerID;
        }

    }

}
