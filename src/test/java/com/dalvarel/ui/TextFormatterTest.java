package com.dalvarel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.intellij.BundleBase;
import com.intellij.util.text.DateFormatUtil;
import com.dalvarel.core.common.AppInfo;
import com.dralafen.rpc.AuthToken;

import java.time.Instant;
import java.util.Date;

import org.junit.jupiter.api.Test;

class TextFormatterTest {
    /** The keys under which each text finds its message key. */
    static final long TIME_KEY = 0x3967L, DATE_KEY = 0x615eL, MNEMONIC_KEY = 0x9af8L;
    static final short COUNTED_KEY = (short) 0xcf2b, PLACEHOLDER_KEY = (short) 0xbccf;
    static final Date ISSUED = Date.from(Instant.parse("2024-05-01T00:00:00Z"));

    final AppInfo product = new AppInfo("SEC", "&Security");
    final TextFormatter formatter = new TextFormatter(new ProductTextSource(product));

    static AuthToken token(String fields) throws Exception {
        return new AuthToken("kind=AP@" + fields + ";owner=ann;compliant=true;title=Team;subtitle=Security licence", "ann", ISSUED, null);
    }

    @Test
    void formatsTheLabelsStatusDetailsDatesAndPlaceholderOfALicence() throws Exception {
        AuthToken forProduct = token("2099-01-01;product=SEC");
        assertEquals("&Security", formatter.formatLabel(product));
        assertEquals("&Security (SEC)", formatter.describeAt(product, 0x38f61886d1e2L));
        assertEquals("Active", formatter.describeTime(forProduct, TIME_KEY));
        assertEquals("Security licence - Team", formatter.formatCounted(0, forProduct, (short) 0, COUNTED_KEY));
        assertEquals("Security licence - Team (another product's licence)", formatter.formatCounted(0, token("2099-01-01;product=IU"), (short) 0, COUNTED_KEY));
        assertEquals("Issued " + DateFormatUtil.formatDate(ISSUED), formatter.formatDate(DATE_KEY, forProduct));
        assertEquals("Expired " + DateFormatUtil.formatDate(Date.from(Instant.parse("2020-01-01T00:00:00Z"))),
                     formatter.formatDate(DATE_KEY, token("2020-01-01;product=SEC")));
        assertEquals("Licensed to ann", formatter.formatPlaceholder(0, (short) 0, PLACEHOLDER_KEY, forProduct));
        assertEquals("Licence for " + BundleBase.MNEMONIC + "Security", formatter.formatMnemonicLabel(forProduct, product, MNEMONIC_KEY));
        assertNull(formatter.formatMnemonicLabel(new AuthToken("kind=AP@2020-01-01;owner=ann", "ann", ISSUED, ISSUED), product, MNEMONIC_KEY));
    }
}
