/*
 * No-argument callback bound to a GarreVoPadFragment. Index 0 calls navigateToUpdateCard and any
 * other index calls onTerminatingErrorDismissed, returning that call's result.
 */
package app.garrevo.pad;

import app.functions.Function0;
import com.alleria.garrevo.impl.GarreVoPadFragment;

public final class PadFragmentCallback implements Function0 {
	public final GarreVoPadFragment fragment;
	public final int index;

	public PadFragmentCallback(GarreVoPadFragment fragment, int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return GarreVoPadFragment.navigateToUpdateCard(this.fragment);
			default:
				return GarreVoPadFragment.onTerminatingErrorDismissed(this.fragment);
		}
	}
}
