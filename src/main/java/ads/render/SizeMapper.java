/*
 * Converts an ad response into a RequestSignals object built for the stored context. It copies the
 * request id and the response body's string form, takes the version from the config's field y and
 * the ad unit id from the targeting data. Input of any other type fails the cast.
 */
package ads.render;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcbt;

import util.RequestSignals;

public final class SizeMapper implements Transform {
	public final zzcbt config;
	public final AdTargeting metadata;
	public final Context context;

	public SizeMapper(final Context context, final zzcbt config, final AdTargeting metadata) {
		this.context = context;
		this.config = config;
		this.metadata = metadata;
	}

	@Override
	public final Object apply(final Object request) {
		final AdResponse response = (AdResponse) request;
        final RequestSignals signals = new RequestSignals(this.context);
        signals.requestId = response.requestId;
        signals.responseBody = response.responseBody.toString();
        signals.version = this.config.y;
        signals.adUnitId = this.metadata.adUnitId;
        return signals;
	}
}
