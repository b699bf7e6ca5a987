// Stand-in for the Mozilla engine and JavaXPCOM (see README): SWT's own browser, whose
// getWebBrowser() gives an nsIWebBrowser that reads the page and its events with JavaScript.
package org.mozilla.xpcom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.BrowserFunction;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.widgets.Composite;
import org.mozilla.interfaces.nsIDOMDocument;
import org.mozilla.interfaces.nsIDOMEvent;
import org.mozilla.interfaces.nsIDOMEventListener;
import org.mozilla.interfaces.nsIDOMEventTarget;
import org.mozilla.interfaces.nsIDOMWindow;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.interfaces.nsIWebBrowser;

/**
 * Events reach Java through the BrowserFunction xpcomEvent, which SWT calls while the page's script
 * waits, so each event carries the document as it was when it fired: no evaluate or execute may run
 * during that call (it deadlocks WebKit2). Outside an event the document is read afresh.
 */
public class MozillaBrowser extends Browser {

	/** Defines window.xpcom in the page once: reading a document, adding and removing listeners. */
	private static final String SCRIPT = String.join("\n",
			"if (!window.xpcom) window.xpcom = {",
			" handlers: {},",
			" win: function (path) { var w = window;",
			"  for (var i = 0; i < path.length; i++) w = w.document.getElementsByTagName('*')[path[i]].contentWindow;",
			"  return w; },",
			" snap: function (d, els, frames) { var at = new Map(), out = [];",
			"  for (var i = 0; i < els.length; i++) at.set(els[i], i);",
			"  for (var i = 0; i < els.length; i++) { var e = els[i], a = [], f = null;",
			"   for (var j = 0; j < e.attributes.length; j++) a.push(e.attributes[j].name, e.attributes[j].value);",
			"   if (frames) try { var c = e.contentDocument; if (c) f = xpcom.snap(c, c.getElementsByTagName('*'), true); } catch (x) {}",
			"   out.push([e.nodeName, at.has(e.parentNode) ? at.get(e.parentNode) : -1, a,",
			"    typeof e.value == 'string' ? e.value : null, !!e.checked, f]); }",
			"  var html = !frames ? '' : (d.doctype ? new XMLSerializer().serializeToString(d.doctype) + '\\n' : '')",
			"   + d.documentElement.outerHTML;",
			"  return [html, out]; },",
			" path: function (e) { var p = [];",
			"  for (;;) { var d = e.ownerDocument, f = null;",
			"   p.unshift(Array.prototype.indexOf.call(d.getElementsByTagName('*'), e));",
			"   try { f = d.defaultView.frameElement; } catch (x) {}",
			"   if (!f) return p; e = f; } },",
			// The whole document is read only when the target or an ancestor carries an on<type>
			// handler or is a link, where the project records events; else only the target's ancestors.
			" on: function (k, type) { return function (ev) { var t = ev.target, chain = [], full = false;",
			"  if (!t || t.nodeType != 1) return;",
			"  for (var n = t; n && n.nodeType == 1; n = n.parentNode) {",
			"   chain.unshift(n); if (n.hasAttribute('on' + type) || n.nodeName == 'A') full = true; }",
			"  xpcomEvent(k, type, Math.round(performance.timeOrigin + ev.timeStamp),",
			"   full ? xpcom.path(t) : [chain.length - 1],",
			"   full ? xpcom.snap(document, document.getElementsByTagName('*'), true) : xpcom.snap(t.ownerDocument, chain, false)); }; },",
			" add: function (path, type, capture) { var k = JSON.stringify(path) + ' ' + type + ' ' + capture;",
			"  if (xpcom.handlers[k]) return; var w = xpcom.win(path);",
			"  xpcom.handlers[k] = xpcom.on(k, type); w.addEventListener(type, xpcom.handlers[k], capture); },",
			" remove: function (path, type, capture) { var k = JSON.stringify(path) + ' ' + type + ' ' + capture, h = xpcom.handlers[k];",
			"  if (!h) return; delete xpcom.handlers[k]; xpcom.win(path).removeEventListener(type, h, capture); }",
			"};\n");

	private final nsIWebBrowser webBrowser = new nsIWebBrowser() {
		public nsIDOMWindow getContentDOMWindow() {
			return window(new int[0]);
		}

		public nsISupports queryInterface(String iid) {
			return Mozilla.query(this, iid);
		}
	};

	private final Map<String, Window> windows = new HashMap<>();
	/** Listeners by window, type and phase, in the order they were added. */
	private final Map<String, List<nsIDOMEventListener>> listeners = new HashMap<>();
	/** The document sent with the event being handled, null outside an event. */
	private SnapshotDocument eventDocument;

	public MozillaBrowser(Composite parent, int style) {
		super(parent, style);
		new BrowserFunction(this, "xpcomEvent") {
			public Object function(Object[] arguments) {
				dispatch(arguments);
				return null;
			}
		};
		// a new page has none of the page script's listeners: add them again
		addProgressListener(ProgressListener.completedAdapter(event -> {
			for (String key : new ArrayList<>(listeners.keySet()))
				execute(SCRIPT + "try { " + call("add", key) + " } catch (x) {}");
		}));
	}

	protected void checkSubclass() {
	}

	public Object getWebBrowser() {
		return webBrowser;
	}

	Window window(int[] frame) {
		return windows.computeIfAbsent(Arrays.toString(frame), key -> new Window(frame));
	}

	/** The document of a window: the event's while an event is handled, else read from the page now. */
	SnapshotDocument document(int[] frame) {
		// During an event whose target has no on-handler or link among its ancestors, this holds
		// only the target and its ancestors, unlike Gecko's full document.
		SnapshotDocument document = eventDocument;
		if (document == null)
			document = new SnapshotDocument((Object[]) evaluate(SCRIPT
					+ "return xpcom.snap(document, document.getElementsByTagName('*'), true);"), this, new int[0]);
		for (int index : frame)
			document = document.elements.get(index).frameDocument;
		return document;
	}

	/** The page script's call of xpcom.add or xpcom.remove for the listeners of that key. */
	private static String call(String function, String key) {
		String[] part = key.split(" ");
		return "xpcom." + function + "(" + part[0] + ", '" + part[1] + "', " + part[2] + ");";
	}

	/** arguments: listener key (frame path, type, phase), type, time stamp, target path, document */
	private void dispatch(Object[] arguments) {
		// Events whose target is not an element, such as the document's load, never arrive here,
		// unlike Gecko, which passes them to window listeners.
		List<nsIDOMEventListener> called = listeners.get(arguments[0]);
		if (called == null)
			return;
		Object[] target = (Object[]) arguments[3];
		int[] path = new int[target.length];
		for (int i = 0; i < path.length; i++)
			path[i] = ((Number) target[i]).intValue();
		SnapshotDocument document = new SnapshotDocument((Object[]) arguments[4], this, new int[0]);
		Event event = new Event((String) arguments[1], ((Number) arguments[2]).longValue(), document.locate(path));
		eventDocument = document;
		try {
			for (nsIDOMEventListener listener : new ArrayList<>(called))
				listener.handleEvent(event);
		} catch (RuntimeException e) {
			// as in the engine, a listener's failure stays out of the page
			e.printStackTrace();
		} finally {
			eventDocument = null;
		}
	}

	class Window implements nsIDOMWindow, nsIDOMEventTarget {
		private final int[] frame;

		Window(int[] frame) {
			this.frame = frame;
		}

		public nsIDOMDocument getDocument() {
			return document(frame);
		}

		/** The key the page's script sends back with each event: frame path, type and phase. */
		private String key(String type, boolean useCapture) {
			// Characters other than letters, digits and _ are dropped from the type, so such a
			// listener hears the stripped type, unlike Gecko.
			return Arrays.toString(frame).replace(" ", "") + " " + type.replaceAll("[^A-Za-z0-9_]", "") + " " + useCapture;
		}

		public void addEventListener(String type, nsIDOMEventListener listener, boolean useCapture) {
			String key = key(type, useCapture);
			List<nsIDOMEventListener> list = listeners.computeIfAbsent(key, k -> new ArrayList<>());
			if (!list.contains(listener))
				list.add(listener);
			execute(SCRIPT + call("add", key));
		}

		public void removeEventListener(String type, nsIDOMEventListener listener, boolean useCapture) {
			String key = key(type, useCapture);
			List<nsIDOMEventListener> list = listeners.get(key);
			if (list == null || !list.remove(listener) || !list.isEmpty())
				return;
			listeners.remove(key);
			execute(SCRIPT + "try { " + call("remove", key) + " } catch (x) {}");
		}

		public nsISupports queryInterface(String iid) {
			return Mozilla.query(this, iid);
		}
	}

	static class Event implements nsIDOMEvent {
		private final String type;
		private final long timeStamp;
		private final nsIDOMEventTarget target;

		Event(String type, long timeStamp, nsIDOMEventTarget target) {
			this.type = type;
			this.timeStamp = timeStamp;
			this.target = target;
		}

		public nsIDOMEventTarget getTarget() {
			return target;
		}

		public String getType() {
			return type;
		}

		public long getTimeStamp() {
			return timeStamp;
		}

		public nsISupports queryInterface(String iid) {
			return Mozilla.query(this, iid);
		}
	}
}
