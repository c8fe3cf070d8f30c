/*
 * Maps the configured provider choice to a new AdmobProvider or AppLovinProvider, returned as n_2.
 */
package ads

import admob.AdmobProvider
import app.config.AdsConfiguration
import applovin.AppLovinProvider
import com.zipoapps.ads.n_2

object AdProviderFactory {

    @JvmStatic
    fun createProvider(configuration: AdsConfiguration): n_2 {
        // With no else branch, every Provider value needs its own case here.
        return when (configuration.provider(AdsConfiguration.PROVIDER_KEY)) {
            AdsConfiguration.Provider.ADMOB -> AdmobProvider()
            AdsConfiguration.Provider.APPLOVIN -> AppLovinProvider()
        }
    }
}
