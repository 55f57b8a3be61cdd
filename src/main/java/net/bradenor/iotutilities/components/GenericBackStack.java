/*
 * A bounded back stack for any item type. A push equal to the top item is ignored, and overflow
 * restarts the stack from a fallback item. An optional InstanceStateHandler turns items into
 * strings and back for saving to and restoring from a bundle.
 */
package net.bradenor.iotutilities.components;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class GenericBackStack<StackType>{

    /**
     * Every instance uses this one key, so a bundle holds the content of only one stack.
     */
    public static String State_StackContent = "IOTUTIL2020_INSTANCESTATE_BACKSTACK_CONTENT";

    final ArrayList<StackType> stack = new ArrayList<>();
    final StackType fallbackInstance;
    final int maxStackSize;

    InstanceStateHandler<StackType> stateHandler;

    public GenericBackStack(@NonNull StackType fallbackInstance, int maxStackSize){
        this.fallbackInstance = fallbackInstance;
        this.maxStackSize = maxStackSize;
    }

    public void setInstanceStateHandler(InstanceStateHandler<StackType> newInstanceStateHandler){
        this.stateHandler = newInstanceStateHandler;
    }

    public void saveState(Bundle outState){
        if(stateHandler != null){
            ArrayList<String> stackPrimitive = new ArrayList<>();
            stack.forEach(item -> stackPrimitive.add(stateHandler.saveItem(item)));
            outState.putStringArrayList(State_StackContent, stackPrimitive);
        }
    }

    /**
     * Items are parsed into a temporary list first, so the stack is replaced only after every item
     * has been read. Without a handler or a saved key, the stack stays as it is.
     */
    public void restoreState(Bundle savedInstanceState){
        if(stateHandler != null){
            if(savedInstanceState == null || !savedInstanceState.containsKey(State_StackContent)) return;
            ArrayList<StackType> tmpStack = new ArrayList<>();
            savedInstanceState.getStringArrayList(State_StackContent).forEach( (item) -> tmpStack.add(stateHandler.readItem(item)));
            this.stack.clear();
            this.stack.addAll(tmpStack);
        }
    }

    public void addToStack(StackType newObject){
        // Past maxStackSize the stack is cleared and the fallback instance is pushed as its
        // base. Execution then falls through to the duplicate check, and the new object is
        // pushed above the fallback unless it equals it.
        if (stack.size() > maxStackSize){
            stack.clear();
            stack.add(fallbackInstance);
        }
        // The item type's equals decides what counts as a duplicate of the top.
        if(stack.size()!=0 && stack.get(stack.size()-1).equals(newObject))
            return;
        stack.add(newObject);
    }

    /**
     * Returns the item below the top and needs at least two entries.
     */
    public StackType getFromStack(){
        return stack.get(stack.size()-2);
    }

    public void popStack(){
        stack.remove(stack.size()-1);
    }

    public int getStackSize(){
        return stack.size();
    }

    /**
     * Identity handler for stacks of strings: each saved string is the item itself.
     */
    public static InstanceStateHandler<String> getDefaultStateHandler(){
        return new InstanceStateHandler<String>() {
            @Override
            public String readItem(String primitive) { return primitive; }

            @Override
            public String saveItem(String item) { return item; }
        };
    }

    public interface InstanceStateHandler<StackType>{

        StackType readItem(String parsedItem);

        String saveItem(StackType item);

    }

}
