// Stand-in for the Mozilla engine and JavaXPCOM (see README): only the members this project calls.
package org.mozilla.interfaces;

public interface nsIWebBrowserPersist extends nsISupports {
	void setPersistFlags(long flags);

	void saveDocument(nsIDOMDocument document, nsISupports file, nsISupports dataPath, String outputContentType, long encodingFlags, long wrapColumn);

	long getCurrentState();

	long getResult();
}
