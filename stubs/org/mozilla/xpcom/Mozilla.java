// Stand-in for the Mozilla engine and JavaXPCOM (see README): the component manager with the two
// components this project creates, the web page saver and the local file.
package org.mozilla.xpcom;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.mozilla.interfaces.nsIComponentManager;
import org.mozilla.interfaces.nsIDOMDocument;
import org.mozilla.interfaces.nsIDOMElement;
import org.mozilla.interfaces.nsIDOMEventListener;
import org.mozilla.interfaces.nsIDOMEventTarget;
import org.mozilla.interfaces.nsIDOMHTMLInputElement;
import org.mozilla.interfaces.nsIDOMHTMLSelectElement;
import org.mozilla.interfaces.nsIDOMNSHTMLFrameElement;
import org.mozilla.interfaces.nsIDOMNode;
import org.mozilla.interfaces.nsILocalFile;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.interfaces.nsIWebBrowserPersist;

public class Mozilla {

	/** The interface ids that the project passes to queryInterface. */
	private static final Map<String, Class<?>> INTERFACES = Map.of(
			"{a6cf907c-15b3-11d2-932e-00805f8add32}", nsIDOMNode.class,
			"{a6cf9078-15b3-11d2-932e-00805f8add32}", nsIDOMElement.class,
			"{1c773b30-d1cf-11d2-bd95-00805f8ae3f4}", nsIDOMEventTarget.class,
			"{df31c120-ded6-11d1-bd85-00805f8ae3f4}", nsIDOMEventListener.class,
			"{d67bd267-f984-4993-b378-95851b71f0a3}", nsIDOMNSHTMLFrameElement.class,
			"{a6cf9093-15b3-11d2-932e-00805f8add32}", nsIDOMHTMLInputElement.class,
			"{a6cf9090-15b3-11d2-932e-00805f8add32}", nsIDOMHTMLSelectElement.class,
			"{dd4e0a6a-210f-419a-ad85-40e8543b9465}", nsIWebBrowserPersist.class,
			"{aa610f20-a889-11d3-8c81-000064657374}", nsILocalFile.class);

	private static final Mozilla instance = new Mozilla();

	public static Mozilla getInstance() {
		return instance;
	}

	/** The object itself when it has the interface of that id, else null. */
	static nsISupports query(nsISupports object, String iid) {
		Class<?> type = INTERFACES.get(iid);
		return type != null && type.isInstance(object) ? object : null;
	}

	public nsIComponentManager getComponentManager() {
		return componentManager;
	}

	private final nsIComponentManager componentManager = new nsIComponentManager() {
		public nsISupports createInstanceByContractID(String contractID, nsISupports outer, String iid) {
			nsISupports made = null;
			if (contractID.equals("@mozilla.org/embedding/browser/nsWebBrowserPersist;1"))
				made = new Persist();
			else if (contractID.equals("@mozilla.org/file/local;1"))
				made = new LocalFile();
			// An unknown contract id gives null here, whereas JavaXPCOM throws an XPCOMException.
			return made == null ? null : made.queryInterface(iid);
		}

		public nsISupports queryInterface(String iid) {
			return query(this, iid);
		}
	};

	static class LocalFile implements nsILocalFile {
		File file;

		public void initWithPath(String filePath) {
			file = new File(filePath);
		}

		public nsISupports queryInterface(String iid) {
			return query(this, iid);
		}
	}

	/** Saves the page's HTML as it was read from the page; the save ends before saveDocument returns. */
	static class Persist implements nsIWebBrowserPersist {
		private static final long READY = 1, FINISHED = 3, FAILURE = 0x80004005L;
		private long state = READY;
		private long result = 0;

		/**
		 * The flags are ignored, unlike the Mozilla saver, where persist flags change how the save
		 * is done.
		 */
		public void setPersistFlags(long flags) {
		}

		public void saveDocument(nsIDOMDocument document, nsISupports file, nsISupports dataPath,
				String outputContentType, long encodingFlags, long wrapColumn) {
			try {
				// This only creates the data folder, while the Mozilla saver also stores the
				// page's linked files there; outputContentType, encodingFlags and wrapColumn are
				// ignored too.
				if (dataPath != null)
					((LocalFile) dataPath).file.mkdirs();
				Files.write(((LocalFile) file).file.toPath(),
						((SnapshotDocument) document).html.getBytes(StandardCharsets.UTF_8));
				result = 0;
			} catch (IOException e) {
				result = FAILURE;
			}
			state = FINISHED;
		}

		public long getCurrentState() {
			return state;
		}

		public long getResult() {
			return result;
		}

		public nsISupports queryInterface(String iid) {
			return query(this, iid);
		}
	}
}
