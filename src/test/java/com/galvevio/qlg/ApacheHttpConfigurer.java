package com.galvevio.qlg;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * The second-hand upload (ApiRequests.addHandProduct) runs Apache HttpClient 4.5 with httpmime. android-all carries a
 * few older org.apache.http classes of its own (SSLSocketFactory, HttpParams, ...) that the sandbox would take in their
 * place, and the two do not fit together. The sandbox leaves org.apache.http to the test class path (where httpcore and
 * httpclient come before android-all), so the client sees one consistent set. Registered through
 * META-INF/services/org.robolectric.config.AndroidConfigurer.
 */
public class ApacheHttpConfigurer extends AndroidConfigurer {

    public ApacheHttpConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.doNotAcquirePackage("org.apache.http.");
    }
}
