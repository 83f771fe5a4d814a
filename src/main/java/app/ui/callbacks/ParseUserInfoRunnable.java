/*
 * Parses a JSON string of user details into the personal info view model when run. It sets the tip
 * text, binds the user and friend objects, and then resets the tip state.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

import org.json.JSONObject;

public final class ParseUserInfoRunnable implements Runnable {
	public final String json;
	public final FragmentPersonalInfoDetails.PersonalInfoViewModel fragment;

	public ParseUserInfoRunnable(String json, FragmentPersonalInfoDetails.PersonalInfoViewModel fragment) {
		this.json = json;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		try {
			FragmentPersonalInfoDetails.PersonalInfoViewModel fragment = this.fragment;
			var json = this.json;
			// A null string leaves the view model untouched.
			if (json != null) {
				JSONObject dataObject = new JSONObject(json);

				// optString and optJSONObject do not throw on missing keys, so only malformed JSON
				// throws in this block.
				String tipText = dataObject.optString("tipText");
				fragment.getTipContent().setValue(tipText);
				fragment.bindUserInfo(dataObject.optJSONObject("user"), dataObject.optJSONObject("firendinfo"));
				// The flag and index are reset after binding, so each parse leaves the tip index
				// at 0 with the flag off.
				fragment.showTipFlag = false;
				fragment.setTipIndex(0);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as JSONException unchanged.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
