package com.seltatix.PunchhSDK.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SignatureTest {
    @Test
    public void signsPathAndBodyAsOneHmacSha256() {
        // RFC 4231 test case 2, its data split into the path and the body the way PunchhService passes them
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                Signature.getSignature("Jefe", "what do ya want ", "for nothing?"));
    }
}
