// Stand-in for the Mozilla engine and JavaXPCOM (see README): only the members this project calls.
package org.mozilla.interfaces;

public interface nsIDOMNodeList extends nsISupports {
	long getLength();

	nsIDOMNode item(long index);
}
