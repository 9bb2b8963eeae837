/*
 * Stand-in for the Enhance ad connector (co.enhance.EnhanceConnector), written for the heart
 * screen. The ad service is not rebuilt and no ad network is reached here: no interstitial is
 * ready unless a test's own code sets interstitialReady, and showing one only counts the request.
 */
package co.enhance;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

public class EnhanceConnector implements Component {
  public boolean interstitialReady;
  public int interstitialsShown;

  public EnhanceConnector(Form container) {
  }

  public boolean IsInterstitialReady() {
    return interstitialReady;
  }

  public void ShowInterstitialAd() {
    interstitialsShown++;
  }
}
