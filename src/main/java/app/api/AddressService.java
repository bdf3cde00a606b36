/*
 * Logs the call under this class's name, then asks this instance's own AddressFetcher to fetch the
 * address.
 */
package app.api;

import app.address.AddressFetcher;
import app.util.Logger;

public class AddressService {
    private String logTag = AddressService.class.getName();
    private AddressFetcher xmlClient = new AddressFetcher();

    public void callAddress() {
        Logger.log(logTag, "callAddressXml() ");
        xmlClient.fetchAddress();
    }
}
