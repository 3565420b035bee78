package com.dallatia.camviewplus.help;

import android.databinding.ObservableField;

/**
 * One help topic: its title, as shown in the help list and on the topic's page.
 */
public class HelpItemModel {
    public final ObservableField<String> text = new ObservableField<>();

    public HelpItemModel(String item) {
        text.set(item);
    }
}
