/*
 * Declares a single callback that hands a Bundle to its implementer.
 */
package com.bradalor.cirrus.customwidget;

import android.os.Bundle;

public interface CallbackBundle {
	public void callback(Bundle bundle);
}
