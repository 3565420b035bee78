package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Builds the rows of the selection screen.
 */
public class SeletionItemDataServer {

    /**
     * One row a text, in the order given.
     */
    public static List<SelectionItemViewModel> getSelectionItemData(String[] texts) {
        List<SelectionItemViewModel> list = new ArrayList<>();
        if (texts == null) {
            return list;
        }
        for (String text : texts) {
            SelectionItemViewModel item = new SelectionItemViewModel();
            item.setTvCenterContent(text, "");
            list.add(item);
        }
        return list;
    }

    /**
     * The countries, by their names in the device's language, in alphabetical order.
     */
    public static List<SelectionItemViewModel> getCountrySelectionItemData() {
        List<String> names = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            names.add(new Locale("", code).getDisplayCountry());
        }
        Collections.sort(names);
        return getSelectionItemData(names.toArray(new String[0]));
    }
}
