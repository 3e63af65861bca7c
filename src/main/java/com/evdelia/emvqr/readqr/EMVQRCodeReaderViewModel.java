/*
 * Pushes the map parsed from the SDK's stored EMV payload onto the SDK's read-QR content stream.
 */
package com.evdelia.emvqr.readqr;

import com.evdelia.emvqr.EmvQRSDK;

public class EMVQRCodeReaderViewModel {

    public EMVQRCodeReaderViewModel() {
    }

    public void getQRContent() {
        EmvQRSDK.getInstance().getReadQrContent()
                .onNext(QRParser.readQRCodePayload(EmvQRSDK.getInstance().getEmvPayload()));
    }
}
