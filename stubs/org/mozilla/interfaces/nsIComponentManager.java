// Stand-in for the Mozilla engine and JavaXPCOM (see README): only the members this project calls.
package org.mozilla.interfaces;

public interface nsIComponentManager extends nsISupports {
	nsISupports createInstanceByContractID(String contractID, nsISupports outer, String iid);
}
