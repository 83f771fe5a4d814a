/*
 * Parses a stored JSON string when run and hands the resulting object to the consultation view
 * model's order parser, passing false as the second argument.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import org.json.JSONObject;

public final class FindSomeoneJsonRunnable implements Runnable {
	public final FragmentFindSomeone.ConsultationViewModel fragment;
	public final String json;

	public FindSomeoneJsonRunnable(FragmentFindSomeone.ConsultationViewModel fragment, String json) {
		this.fragment = fragment;
		this.json = json;
	}

	@Override
	public final void run() {
		try {
			var fragment = this.fragment;
			var json = this.json;
			// Malformed JSON makes the JSONObject constructor throw a JSONException, which reaches
			// the caller of run unwrapped, and parseOrders is not called.
			fragment.parseOrders(new JSONObject(json), false);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as JSONException unchanged.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
