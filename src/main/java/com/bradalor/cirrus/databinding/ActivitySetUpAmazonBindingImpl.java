/*
 * Concrete binding for a layout that declares no variables or expressions. The constructor maps
 * the single root LinearLayout, marks the binding dirty and requests a rebind. executeBindings
 * then only clears the dirty bits, because there is nothing to write to views. The dirtyFlags
 * field is read and written only inside synchronized(this) blocks.
 */
package com.bradalor.cirrus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivitySetUpAmazonBindingImpl extends ActivitySetUpAmazonBinding  {
@Nullable
private static final ViewDataBinding.IncludedLayouts includes=null;
@Nullable
private static final SparseIntArray viewsWithIds=null;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll narrows it to the
     * single bit 1.
     */
    private long dirtyFlags=-1L;
    @NonNull
    private final LinearLayout rootLayout;
public ActivitySetUpAmazonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // mapBindings walks root and returns one slot per bound view; with a count of 1 and no
        // includes or id map, slot 0 holds the root layout.
        this(bindingComponent,root,mapBindings(bindingComponent,root,1,ActivitySetUpAmazonBindingImpl.includes,ActivitySetUpAmazonBindingImpl.viewsWithIds));
        }
    private ActivitySetUpAmazonBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings){
        super(bindingComponent,root,0);
        this.rootLayout=(LinearLayout)bindings[0];
        // The tag used to find the view during mapping is cleared, and setRootTag then records
        // this binding on root so that bind can locate it later.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
        }

@Override
public void invalidateAll(){
        synchronized(this){
        this.dirtyFlags=1L;
        }
        this.requestRebind();
        }

@Override
public boolean hasPendingBindings(){
        synchronized(this){
        return this.dirtyFlags!=0L;
        }
        }

@Override
protected void executeBindings(){
        synchronized(this){
        long dirtyFlags=this.dirtyFlags;
        this.dirtyFlags=0L;
        return;
        }
        }

@Override
protected boolean onFieldChange(int localFieldId,Object object,int index){
        return false;
        }

@Override
public boolean setVariable(int variableId,@Nullable Object value){
        // Reports every variable id as handled without storing anything.
        return true;
        }
        }
