/*
 * One row of the about list: it holds the row's PageBean and forwards a click, as the bean's page
 * value, to the AboutItemInterface set on it.
 */
package com.dallatia.camviewplus.about;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.model.PageBean;

import java.io.Serializable;

public class AboutItemModel extends BaseExpandItemModel implements Serializable{
    private AboutItemInterface aboutItemInterface;
    public PageBean itemData;

    public AboutItemModel() {
    }

    public void setAboutItemInterface(AboutItemInterface aboutItemInterface) {
        this.aboutItemInterface = aboutItemInterface;
    }

    public void setItemData(PageBean itemData) {
        this.itemData = itemData;
    }

    public void aboutItemClicked(){
        // Does nothing when no listener is set; when one is set, itemData must already be assigned
        // before a click.
        if (aboutItemInterface!=null){
            aboutItemInterface.onAboutItemClick(itemData.getPage());
        }
    }

    @Override
    public int getItemType() {
        // Returns the row layout id, which AboutModel registers in its adapter as both the item
        // type and the layout.
        return R.layout.about_item;
    }



}
