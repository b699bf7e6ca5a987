// Stand-in for the Mozilla engine and JavaXPCOM (see README): only the members this project calls.
package org.mozilla.interfaces;

public interface nsIDOMEventTarget extends nsISupports {
	void addEventListener(String type, nsIDOMEventListener listener, boolean useCapture);

	void removeEventListener(String type, nsIDOMEventListener listener, boolean useCapture);
}
