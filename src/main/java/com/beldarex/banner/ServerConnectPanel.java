/*
 * Builds a form for entering a server address, with a test button, an optional cancel button and a
 * save, apply and help row, all wrapped in a LoadingDecorator that can cover the form while work
 * runs. Text typed into the field goes to the shared state through submitAddress. Changes to the
 * address in the state come back through a SERVER_ADDRESS listener, which checks the address,
 * updates the buttons and rewrites the field. The updatingUrl and updatingText flags stop these
 * two directions from echoing into each other. Three progress flags combine into busy, which
 * controls which buttons are enabled and whether the overlay shows. Event-bus keys travel as an
 * int and two shorts and are joined back into one long before use.
 */
package com.beldarex.banner;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.app.core.license.Messages;
import com.app.core.license.rpc.ReflectionHelper;
import com.dalvarel.ui.AppContext;
import com.dalvarel.ui.UrlValidator;
import com.app.core.license.ui.dialog.ChangeEvent;
import com.app.core.license.ui.dialog.ConnectionEventType;
import com.app.core.license.ui.dialog.ConnectionState;
import com.app.core.license.ui.dialog.EventData;

import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ServerConnectPanel extends BasePanel<ConnectionState> {
    /**
     * Checks each address that arrives from the state; the result is kept in valid.
     */
    @NotNull private final UrlValidator validator = new UrlValidator();

    @NotNull private final JButton testButton;
    /**
     * May be null when createCancelButton returns none, so updateButtons checks it before use.
     */
    @Nullable private final JButton cancelButton;
    @NotNull private final JButton applyButton;
    @NotNull private final JButton saveButton;

    /**
     * Package-visible, unlike the other components, so other classes in this package can reach the
     * field directly.
     */
    @NotNull final JBTextField addressField;
    @NotNull private final JButton helpButton;
    @NotNull private final LoadingDecorator loadingDecorator;

    /**
     * Set only while submitAddress pushes text into the state. If the state calls back into
     * setAddressText during that push, the call returns without rewriting the field the user is
     * typing in.
     */
    private boolean updatingUrl;
    /**
     * Set only while setAddressText writes the field. Any document event caused by that write that
     * reaches submitAddress returns early, so the text is not sent back to the state.
     */
    private boolean updatingText;
    /**
     * True while the STATUS event in the pair listener reports progress.
     */
    private boolean connectionRequested;
    /**
     * True while the SERVER_ADDRESS event in the pair listener reports progress.
     */
    private boolean connectionPending;
    /**
     * True from requestConnection until its bus future completes, whether it succeeds or fails.
     */
    private boolean connecting;
    /**
     * Cached OR of the three progress flags. updateLoadingState compares against it so buttons and
     * overlay change only when the value flips.
     */
    private boolean busy;
    /**
     * Result of the last address check. False until the first SERVER_ADDRESS event arrives, so
     * test and save start disabled.
     */
    private boolean valid;


    /**
     * The salt is mixed into every string lookup, button factory key and listener key below, so
     * each constant only works together with the salt given here.
     */
    ServerConnectPanel(@NotNull final AppContext context,
                       @NotNull final long salt,
                       @NotNull final ConnectionState state,
                       @NotNull Disposable parentDisposable) {
        super(state);

        // The inner panel holds the real form and becomes the content of the loading decorator.
        final JBPanel panel = ComponentFactory.createPanel(new GridBagLayout());
        // A 1x1 grid makes the single decorator component fill this whole panel.
        setLayout(new GridLayout(1, 1));

        // The third argument is the decorator's start delay in milliseconds. A load that ends
        // within 300 ms may never show the overlay.
        loadingDecorator = new LoadingDecorator(panel, parentDisposable, 300);
        // The label text is a message key looked up through decodeString, using a constant index
        // expression and seed expression combined with the salt.
        loadingDecorator.setLoadingText(Messages.message(decodeString(-1106624010 - -32529, -1106624010 - -(char) -31255, (int) salt)));
        final JComponent container = loadingDecorator.getComponent();
        add(container);

        final GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);

        final GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
        final GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
        layout.setHorizontalGroup(horizontalGroup);
        layout.setVerticalGroup(verticalGroup);

        // setLabelFor below ties this label to the field for mnemonic and accessibility focus.
        final JLabel label = new JLabel(Messages.message(decodeString(-1106624010 - -32528, 1106624010 - (char) -21939, (int) salt)));
        addressField = new JBTextField(30);
        ComponentFactory.setupTextField(addressField);
        // The placeholder text shows only while the field is empty.
        addressField.getEmptyText().setText(Messages.message(decodeString(-1106624010 - -32527, -1106624010 - -36946, (int) salt)));
        label.setLabelFor(addressField);

        {
            // A per-button key derived from the salt, handed to createActionButton.
            final long x = salt ^ 0x7b71d1067351L;
            final String testText = Messages.message(decodeString(-1106624010 - -32526, -1106624010 - -23849, (int) salt));
            // static call resolved at runtime, taking the state as its argument
            try {
                // Builds an argument array from the state, then looks up a static method by key
                // and salt and calls it with a null receiver.
                final Object[] arguments = ReflectionHelper.arguments(state);
                final Method method = ReflectionHelper.lookup(6976061577854102224L, salt);
                try {
                    method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable t) {
                // rethrow lets a checked Throwable leave the constructor without being declared;
                // the constructor then fails and the panel is never built.
                throw rethrow(t);
            }
            // Clicking the button calls state.testConnection.
            testButton = createActionButton(testText, () -> state.testConnection(), x);
        }
        // Stays disabled until updateButtons sees a valid address and no work in progress.
        testButton.setEnabled(false);

        {
            final long x = salt ^ 0x5d69e7159102L;
            cancelButton = createCancelButton(x);
        }

        applyButton = createButton(Messages.message(decodeString(-1106624010 - -32525, -1106624010 - -(char) -17660, (int) salt)));

        {
            final long x = salt ^ 0x6d1036072ea5L;
            saveButton = createButton(Messages.message(decodeString(-1106624010 - -32524, 1106624010 - (char) -26451, (int) salt)));
            // Disabled for the same reason as the test button. updateButtons enables it only when
            // the address is valid.
            saveButton.setEnabled(false);
            helpButton = ComponentFactory.createHelpButton(x);
        }

        {
            final long x = salt ^ 0x6fa32d4c4fe0L;
            // The test and cancel buttons form the upper row. The save, apply and help buttons
            // form the lower row below a themed separator.
            final JComponent topButtonPanel = ComponentFactory.createButtonRow(x, testButton, cancelButton);
            final JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
            separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
            final JComponent bottomButtonPanel = ComponentFactory.createButtonRow(x, saveButton, applyButton, helpButton);

            // Horizontally, the label sits left of one column that stacks the field, the upper
            // row, the separator and the lower row, all left-aligned. The 4-pixel gap is scaled
            // for HiDPI by JBUI.scale.
            horizontalGroup.addComponent(label)
                    .addGap(JBUI.scale(4))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(addressField)
                            .addComponent(topButtonPanel)
                            .addComponent(separator)
                            .addComponent(bottomButtonPanel));

            // Vertically, the label and field share one baseline-aligned row, and the other three
            // parts follow with scaled 8-pixel gaps. The PREFERRED_SIZE maximum keeps each part
            // from stretching in height.
            verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label, GroupLayout.DEFAULT_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addressField, GroupLayout.DEFAULT_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(JBUI.scale(8))
                    .addComponent(topButtonPanel, GroupLayout.DEFAULT_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(JBUI.scale(8))
                    .addComponent(separator, GroupLayout.DEFAULT_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(JBUI.scale(8))
                    .addComponent(bottomButtonPanel, GroupLayout.DEFAULT_SIZE,
                            GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);

            // Gives both button rows and the separator the same width, so the rows line up with
            // the separator.
            layout.linkSize(SwingConstants.HORIZONTAL,
                    topButtonPanel, separator, bottomButtonPanel);
        }

        {
            // registerInputField comes from BasePanel. The document listener receives this panel
            // so it can pass typed text back into it.
            registerInputField(addressField);
            addressField.getDocument().addDocumentListener(new AddressDocumentListener(this));
            // the key is passed split into an int and two shorts
            applyButton.addActionListener(event -> {
                final long x = 0x2f8d54664e87L ^ 0x35c15e9cd844L;
                state.apply((int) (x >>> 32),
                        (short) (int) (x << 32 >>> 48),
                        (short) (int) (x << 48 >>> 48));
            });
            // Save does not call the state directly. It goes through requestConnection, which
            // marks the panel busy until the bus reports completion.
            saveButton.addActionListener(
                    event -> {
                        final long y = 0x7939599e6d00L ^ 0x7ba2b8314008L;
                        requestConnection((int) (y >>> 32),
                                (short) (int) (y << 32 >>> 48),
                                (short) (int) (y << 48 >>> 48));
                    });

            // A null event or null value becomes the empty string, so the validator always gets a
            // non-null address. Validity and buttons are updated before the field, so they stay
            // current even when setAddressText returns early.
            state.addListener(ConnectionState.SERVER_ADDRESS, (Consumer<ChangeEvent>) event -> {
                        final String value = event == null ? null : (String) event.getValue();
                        final String address = value != null ? value : "";
                        valid = validator.isValidUrl(address);
                        updateButtons();
                        setAddressText(address);
                    },
                    salt ^ 0x24cd240467c2L);
        }

        // The pair carries the latest STATUS and SERVER_ADDRESS events. Either one in progress
        // makes the panel busy, and a missing event counts as not in progress.
        state.addPairListener(ConnectionEventType.STATUS, ConnectionState.SERVER_ADDRESS, (Consumer<Pair>) pair -> {
            final ChangeEvent first = (ChangeEvent) pair.first;
            final ChangeEvent second = (ChangeEvent) pair.second;
            connectionRequested = first != null && first.isInProgress();
            connectionPending = second != null && second.isInProgress();
            updateLoadingState();
        }, salt ^ 0x4c85809446fL);
    }

    /**
     * Joins the three parts back into one long, turns it into the bus key with a second XOR, and
     * tracks the submission through the connecting flag.
     */
    private void requestConnection(final int i, final short j, final short k) {
        // For parts 0x1234, 0x5678 and 0x9ABC: 0x1234<<32 gives 0x123400000000. Shifting a short
        // left by 48 and then right unsigned clears the sign extension, so 0x5678 lands at bits 16
        // to 31 and 0x9ABC stays unsigned at bits 0 to 15. The OR rebuilds 0x123456789ABC.
        final long x = (long) i << 32 | (long) j << 48 >>> 32 | (long) k << 48 >>> 48;
        final long y = x ^ 0x54f1af337d4aL;
        // The flag is set and the overlay updated before submitting, so the buttons lock before
        // the bus work starts.
        connecting = true;
        updateLoadingState();
        // whenComplete runs for both normal and failed completion, so connecting is always cleared
        // once the future finishes.
        EventBus.submit(y).whenComplete(
                (BiConsumer<Void, Throwable>) (v, throwable) -> {
                    connecting = false;
                    updateLoadingState();
                });
    }

    /**
     * Acts only when the combined flag changes value. Repeated events that leave it unchanged do
     * not restart the overlay or touch the buttons.
     */
    private void updateLoadingState() {
        final boolean loading = connectionRequested || connectionPending || connecting;
        if (busy != loading) {
            busy = loading;
            // Buttons are updated before the overlay starts or stops, so their state is already
            // correct when the overlay changes.
            updateButtons();
            if (busy) {
                loadingDecorator.startLoading(false);
            } else {
                loadingDecorator.stopLoading();
            }
        }
    }

    /**
     * Each control is enabled only when nothing is in progress. Test and save also need a valid
     * address, while apply, cancel, help and the field do not.
     */
    private void updateButtons() {
        testButton.setEnabled(valid && !busy);
        applyButton.setEnabled(!busy);
        if (cancelButton != null) {
            cancelButton.setEnabled(!busy);
        }
        addressField.setEnabled(!busy);
        saveButton.setEnabled(valid && !busy);
        helpButton.setEnabled(!busy);
        // Help is made visible on every call, whatever the busy state.
        helpButton.setVisible(true);
    }

    /**
     * Sends an address from the field into the state under the SERVER_ADDRESS key. The key passed
     * to the bus is derived from the caller's salt.
     */
    final void submitAddress(@NotNull final String address, final long salt) {
        final long t = salt ^ 0x6ea12c1dcca6L;

        // Returns early while either direction is already updating, which breaks the loop from
        // field to state and back to field.
        if (updatingUrl || updatingText)
            return;

        updatingUrl = true;
        try {
            EventBus.update(ConnectionState.SERVER_ADDRESS, EventData.of(address), t);
        } finally {
            updatingUrl = false;
        }
    }

    /**
     * Writes an address from the state into the field. It returns early while the state is being
     * updated from the field, so text being typed is not replaced.
     */
    private void setAddressText(@NotNull final String text) {
        if (updatingText || updatingUrl) {
            return;
        }

        updatingText = true;
        try {
            // setText fires document events. The updatingText flag set just above makes any
            // resulting submitAddress call return without effect.
            addressField.setText(text);
        } finally {
            updatingText = false;
        }
    }

    @Override
    void onStateChanged(int i, short j, short k) {
        // nothing to react to in this panel
    }

    /**
     * Joins the three parts back into one long the same way requestConnection does, then XORs it
     * with its own constant to get the key passed to EventBus.cancel.
     */
    void notifyCancelled(final int i, final short j, final short k) {
        final long x = (long) i << 32 | (long) j << 48 >>> 32 | (long) k << 48 >>> 48;
        EventBus.cancel(x ^ 0x3d69a4fc9c94L);
    }

    /**
     * Holds one encoded string per slot. decodeString reads from it only when the matching
     * decodedStrings slot is still null.
     */
    private static final String[] encodedStrings;
    /**
     * Cache of decoded text indexed like encodedStrings. A null slot means not yet decoded, and a
     * non-null slot is returned as is.
     */
    private static final String[] decodedStrings;

    // Encoded strings are kept in two blocks of length-prefixed segments;
    // each segment is masked with its block key and a rotating 7-value mask.
    static {
        // Both tables have 16 slots, so decodeString can only use indices 0 to 15.
        final String[] strings = new String[16];
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           encodedStrings = strings;
           // The non-null entries here are message keys that decodeString returns directly,
           // without reading encodedStrings.
           decodedStrings = new String[] {
              "server.save", "server.apply", null, null, "server.label", "server.loading", "server.test", "server.empty", null,
              null, null, null, null, null, null, null
           };
        } else {
        // Walks length-prefixed segments of data. The first segment has a fixed length of 24
        // chars. After each segment, the char at the new position gives the next segment's length.
        int count = 0;
        String data = "";
        int length = data.length();
        char segmentLength = '\u0018';
        int pos = -1;
        int blockKey = 99;
        boolean secondBlock = false;
        while (true) {
            // Because pos starts at -1 and points at a length char after each segment,
            // incrementing it here steps over that length char to the segment's first char. For
            // the first segment, pos moves from -1 to 0 and the substring is 0 to 24.
            pos++;
            final char[] chars = data.substring(pos, pos + segmentLength).toCharArray();
            int j = 0;
            do {
                final int mask;
                // The mask cycles through seven values by position within the segment. Each char
                // is XORed with both the current block key and that mask.
                switch (j % 7) {
                    case 0:
                        mask = 73;
                        break;
                    case 1:
                        mask = 103;
                        break;
                    case 2:
                        mask = 104;
                        break;
                    case 3:
                        mask = 120;
                        break;
                    case 4:
                        mask = 26;
                        break;
                    case 5:
                        mask = 85;
                        break;
                    default:
                        mask = 76;
                        break;
                }
                chars[j] ^= blockKey ^ mask;
                j++;
            } while (j < chars.length);
            // Each segment becomes one table entry, filled in order from slot 0.
            strings[count++] = new String(chars).intern();
            // After a segment, pos points at the next length char. Reaching the end of data closes
            // the current block.
            if ((pos += segmentLength) < length) {
                segmentLength = data.charAt(pos);
                continue;
            }
            // Only two blocks are read. After the second block the loop stops.
            if (secondBlock) {
                break;
            }
            data = "";
            length = data.length();
            segmentLength = '\u0018';
            pos = -1;
            // The second block uses its own block key, with the segment length and position reset
            // as for the first block.
            blockKey = 113;
            secondBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[16];
        }
    }

    /**
     * Type inference binds T to an unchecked type at the call site, so any Throwable, checked or
     * not, can be thrown without a throws clause. The return type lets callers write throw
     * rethrow(t), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    // Decodes an encoded string on first use and caches the result.
    private static String decodeString(int indexKey, int seedKey, int salt) {
        // The slot index comes from indexKey mixed with salt and a fixed mask, cut to 16 bits.
        // Only combinations that land in 0 to 15 fit the 16-slot tables.
        int idx = (indexKey ^ salt ^ 0xffffa1a8) & 0xFFFF;
        // Decodes at most once per slot. Later calls return the cached interned string.
        if (decodedStrings[idx] == null) {
            char[] s = encodedStrings[idx].toCharArray();
            int seed1, seed2;
            // The low byte of the first char picks an offset from a fixed 256-entry table. The
            // default branch covers 255, the one value not listed.
            switch (((int) s[0]) & 0xFF) {
                case 0:
                    seed1 = 3;
                    break;
                case 1:
                    seed1 = 49;
                    break;
                case 2:
                    seed1 = 143;
                    break;
                case 3:
                    seed1 = 157;
                    break;
                case 4:
                    seed1 = 229;
                    break;
                case 5:
                    seed1 = 123;
                    break;
                case 6:
                    seed1 = 9;
                    break;
                case 7:
                    seed1 = 217;
                    break;
                case 8:
                    seed1 = 241;
                    break;
                case 9:
                    seed1 = 154;
                    break;
                case 10:
                    seed1 = 36;
                    break;
                case 11:
                    seed1 = 73;
                    break;
                case 12:
                    seed1 = 191;
                    break;
                case 13:
                    seed1 = 4;
                    break;
                case 14:
                    seed1 = 105;
                    break;
                case 15:
                    seed1 = 111;
                    break;
                case 16:
                    seed1 = 250;
                    break;
                case 17:
                    seed1 = 181;
                    break;
                case 18:
                    seed1 = 48;
                    break;
                case 19:
                    seed1 = 212;
                    break;
                case 20:
                    seed1 = 135;
                    break;
                case 21:
                    seed1 = 169;
                    break;
                case 22:
                    seed1 = 71;
                    break;
                case 23:
                    seed1 = 189;
                    break;
                case 24:
                    seed1 = 126;
                    break;
                case 25:
                    seed1 = 40;
                    break;
                case 26:
                    seed1 = 61;
                    break;
                case 27:
                    seed1 = 228;
                    break;
                case 28:
                    seed1 = 131;
                    break;
                case 29:
                    seed1 = 115;
                    break;
                case 30:
                    seed1 = 139;
                    break;
                case 31:
                    seed1 = 152;
                    break;
                case 32:
                    seed1 = 101;
                    break;
                case 33:
                    seed1 = 153;
                    break;
                case 34:
                    seed1 = 8;
                    break;
                case 35:
                    seed1 = 195;
                    break;
                case 36:
                    seed1 = 69;
                    break;
                case 37:
                    seed1 = 78;
                    break;
                case 38:
                    seed1 = 6;
                    break;
                case 39:
                    seed1 = 150;
                    break;
                case 40:
                    seed1 = 53;
                    break;
                case 41:
                    seed1 = 170;
                    break;
                case 42:
                    seed1 = 114;
                    break;
                case 43:
                    seed1 = 45;
                    break;
                case 44:
                    seed1 = 83;
                    break;
                case 45:
                    seed1 = 219;
                    break;
                case 46:
                    seed1 = 26;
                    break;
                case 47:
                    seed1 = 205;
                    break;
                case 48:
                    seed1 = 188;
                    break;
                case 49:
                    seed1 = 116;
                    break;
                case 50:
                    seed1 = 88;
                    break;
                case 51:
                    seed1 = 59;
                    break;
                case 52:
                    seed1 = 41;
                    break;
                case 53:
                    seed1 = 192;
                    break;
                case 54:
                    seed1 = 187;
                    break;
                case 55:
                    seed1 = 38;
                    break;
                case 56:
                    seed1 = 121;
                    break;
                case 57:
                    seed1 = 81;
                    break;
                case 58:
                    seed1 = 12;
                    break;
                case 59:
                    seed1 = 177;
                    break;
                case 60:
                    seed1 = 240;
                    break;
                case 61:
                    seed1 = 104;
                    break;
                case 62:
                    seed1 = 207;
                    break;
                case 63:
                    seed1 = 24;
                    break;
                case 64:
                    seed1 = 46;
                    break;
                case 65:
                    seed1 = 247;
                    break;
                case 66:
                    seed1 = 206;
                    break;
                case 67:
                    seed1 = 44;
                    break;
                case 68:
                    seed1 = 117;
                    break;
                case 69:
                    seed1 = 204;
                    break;
                case 70:
                    seed1 = 28;
                    break;
                case 71:
                    seed1 = 56;
                    break;
                case 72:
                    seed1 = 162;
                    break;
                case 73:
                    seed1 = 64;
                    break;
                case 74:
                    seed1 = 94;
                    break;
                case 75:
                    seed1 = 146;
                    break;
                case 76:
                    seed1 = 110;
                    break;
                case 77:
                    seed1 = 200;
                    break;
                case 78:
                    seed1 = 103;
                    break;
                case 79:
                    seed1 = 22;
                    break;
                case 80:
                    seed1 = 230;
                    break;
                case 81:
                    seed1 = 246;
                    break;
                case 82:
                    seed1 = 226;
                    break;
                case 83:
                    seed1 = 211;
                    break;
                case 84:
                    seed1 = 151;
                    break;
                case 85:
                    seed1 = 30;
                    break;
                case 86:
                    seed1 = 140;
                    break;
                case 87:
                    seed1 = 199;
                    break;
                case 88:
                    seed1 = 183;
                    break;
                case 89:
                    seed1 = 182;
                    break;
                case 90:
                    seed1 = 193;
                    break;
                case 91:
                    seed1 = 72;
                    break;
                case 92:
                    seed1 = 43;
                    break;
                case 93:
                    seed1 = 63;
                    break;
                case 94:
                    seed1 = 216;
                    break;
                case 95:
                    seed1 = 32;
                    break;
                case 96:
                    seed1 = 203;
                    break;
                case 97:
                    seed1 = 16;
                    break;
                case 98:
                    seed1 = 124;
                    break;
                case 99:
                    seed1 = 51;
                    break;
                case 100:
                    seed1 = 197;
                    break;
                case 101:
                    seed1 = 198;
                    break;
                case 102:
                    seed1 = 232;
                    break;
                case 103:
                    seed1 = 245;
                    break;
                case 104:
                    seed1 = 161;
                    break;
                case 105:
                    seed1 = 223;
                    break;
                case 106:
                    seed1 = 74;
                    break;
                case 107:
                    seed1 = 109;
                    break;
                case 108:
                    seed1 = 19;
                    break;
                case 109:
                    seed1 = 93;
                    break;
                case 110:
                    seed1 = 21;
                    break;
                case 111:
                    seed1 = 239;
                    break;
                case 112:
                    seed1 = 145;
                    break;
                case 113:
                    seed1 = 159;
                    break;
                case 114:
                    seed1 = 11;
                    break;
                case 115:
                    seed1 = 218;
                    break;
                case 116:
                    seed1 = 196;
                    break;
                case 117:
                    seed1 = 57;
                    break;
                case 118:
                    seed1 = 23;
                    break;
                case 119:
                    seed1 = 164;
                    break;
                case 120:
                    seed1 = 220;
                    break;
                case 121:
                    seed1 = 215;
                    break;
                case 122:
                    seed1 = 254;
                    break;
                case 123:
                    seed1 = 137;
                    break;
                case 124:
                    seed1 = 185;
                    break;
                case 125:
                    seed1 = 96;
                    break;
                case 126:
                    seed1 = 87;
                    break;
                case 127:
                    seed1 = 186;
                    break;
                case 128:
                    seed1 = 2;
                    break;
                case 129:
                    seed1 = 7;
                    break;
                case 130:
                    seed1 = 42;
                    break;
                case 131:
                    seed1 = 39;
                    break;
                case 132:
                    seed1 = 0;
                    break;
                case 133:
                    seed1 = 97;
                    break;
                case 134:
                    seed1 = 156;
                    break;
                case 135:
                    seed1 = 213;
                    break;
                case 136:
                    seed1 = 142;
                    break;
                case 137:
                    seed1 = 236;
                    break;
                case 138:
                    seed1 = 1;
                    break;
                case 139:
                    seed1 = 149;
                    break;
                case 140:
                    seed1 = 129;
                    break;
                case 141:
                    seed1 = 172;
                    break;
                case 142:
                    seed1 = 224;
                    break;
                case 143:
                    seed1 = 119;
                    break;
                case 144:
                    seed1 = 160;
                    break;
                case 145:
                    seed1 = 91;
                    break;
                case 146:
                    seed1 = 27;
                    break;
                case 147:
                    seed1 = 100;
                    break;
                case 148:
                    seed1 = 80;
                    break;
                case 149:
                    seed1 = 50;
                    break;
                case 150:
                    seed1 = 102;
                    break;
                case 151:
                    seed1 = 108;
                    break;
                case 152:
                    seed1 = 180;
                    break;
                case 153:
                    seed1 = 85;
                    break;
                case 154:
                    seed1 = 62;
                    break;
                case 155:
                    seed1 = 231;
                    break;
                case 156:
                    seed1 = 178;
                    break;
                case 157:
                    seed1 = 70;
                    break;
                case 158:
                    seed1 = 68;
                    break;
                case 159:
                    seed1 = 107;
                    break;
                case 160:
                    seed1 = 106;
                    break;
                case 161:
                    seed1 = 95;
                    break;
                case 162:
                    seed1 = 15;
                    break;
                case 163:
                    seed1 = 171;
                    break;
                case 164:
                    seed1 = 249;
                    break;
                case 165:
                    seed1 = 165;
                    break;
                case 166:
                    seed1 = 130;
                    break;
                case 167:
                    seed1 = 31;
                    break;
                case 168:
                    seed1 = 252;
                    break;
                case 169:
                    seed1 = 55;
                    break;
                case 170:
                    seed1 = 118;
                    break;
                case 171:
                    seed1 = 67;
                    break;
                case 172:
                    seed1 = 127;
                    break;
                case 173:
                    seed1 = 155;
                    break;
                case 174:
                    seed1 = 120;
                    break;
                case 175:
                    seed1 = 84;
                    break;
                case 176:
                    seed1 = 65;
                    break;
                case 177:
                    seed1 = 90;
                    break;
                case 178:
                    seed1 = 242;
                    break;
                case 179:
                    seed1 = 33;
                    break;
                case 180:
                    seed1 = 47;
                    break;
                case 181:
                    seed1 = 141;
                    break;
                case 182:
                    seed1 = 136;
                    break;
                case 183:
                    seed1 = 138;
                    break;
                case 184:
                    seed1 = 238;
                    break;
                case 185:
                    seed1 = 214;
                    break;
                case 186:
                    seed1 = 255;
                    break;
                case 187:
                    seed1 = 86;
                    break;
                case 188:
                    seed1 = 225;
                    break;
                case 189:
                    seed1 = 75;
                    break;
                case 190:
                    seed1 = 144;
                    break;
                case 191:
                    seed1 = 18;
                    break;
                case 192:
                    seed1 = 251;
                    break;
                case 193:
                    seed1 = 92;
                    break;
                case 194:
                    seed1 = 52;
                    break;
                case 195:
                    seed1 = 248;
                    break;
                case 196:
                    seed1 = 113;
                    break;
                case 197:
                    seed1 = 166;
                    break;
                case 198:
                    seed1 = 209;
                    break;
                case 199:
                    seed1 = 54;
                    break;
                case 200:
                    seed1 = 98;
                    break;
                case 201:
                    seed1 = 20;
                    break;
                case 202:
                    seed1 = 112;
                    break;
                case 203:
                    seed1 = 134;
                    break;
                case 204:
                    seed1 = 5;
                    break;
                case 205:
                    seed1 = 174;
                    break;
                case 206:
                    seed1 = 253;
                    break;
                case 207:
                    seed1 = 132;
                    break;
                case 208:
                    seed1 = 58;
                    break;
                case 209:
                    seed1 = 37;
                    break;
                case 210:
                    seed1 = 168;
                    break;
                case 211:
                    seed1 = 184;
                    break;
                case 212:
                    seed1 = 163;
                    break;
                case 213:
                    seed1 = 234;
                    break;
                case 214:
                    seed1 = 158;
                    break;
                case 215:
                    seed1 = 122;
                    break;
                case 216:
                    seed1 = 13;
                    break;
                case 217:
                    seed1 = 128;
                    break;
                case 218:
                    seed1 = 222;
                    break;
                case 219:
                    seed1 = 227;
                    break;
                case 220:
                    seed1 = 237;
                    break;
                case 221:
                    seed1 = 76;
                    break;
                case 222:
                    seed1 = 89;
                    break;
                case 223:
                    seed1 = 235;
                    break;
                case 224:
                    seed1 = 17;
                    break;
                case 225:
                    seed1 = 175;
                    break;
                case 226:
                    seed1 = 176;
                    break;
                case 227:
                    seed1 = 208;
                    break;
                case 228:
                    seed1 = 202;
                    break;
                case 229:
                    seed1 = 190;
                    break;
                case 230:
                    seed1 = 179;
                    break;
                case 231:
                    seed1 = 133;
                    break;
                case 232:
                    seed1 = 66;
                    break;
                case 233:
                    seed1 = 194;
                    break;
                case 234:
                    seed1 = 35;
                    break;
                case 235:
                    seed1 = 244;
                    break;
                case 236:
                    seed1 = 210;
                    break;
                case 237:
                    seed1 = 10;
                    break;
                case 238:
                    seed1 = 25;
                    break;
                case 239:
                    seed1 = 34;
                    break;
                case 240:
                    seed1 = 79;
                    break;
                case 241:
                    seed1 = 29;
                    break;
                case 242:
                    seed1 = 77;
                    break;
                case 243:
                    seed1 = 201;
                    break;
                case 244:
                    seed1 = 243;
                    break;
                case 245:
                    seed1 = 148;
                    break;
                case 246:
                    seed1 = 125;
                    break;
                case 247:
                    seed1 = 167;
                    break;
                case 248:
                    seed1 = 221;
                    break;
                case 249:
                    seed1 = 147;
                    break;
                case 250:
                    seed1 = 14;
                    break;
                case 251:
                    seed1 = 99;
                    break;
                case 252:
                    seed1 = 82;
                    break;
                case 253:
                    seed1 = 173;
                    break;
                case 254:
                    seed1 = 60;
                    break;
                default:
                    seed1 = 233;
                    break;
            }
            final int offset = seed1;
            // Both seeds come from seedKey mixed with salt: seed1 from the low byte, seed2 from
            // the next byte. Each has the offset subtracted and is wrapped back into 0 to 255.
            int keyVal = seedKey ^ salt;
            seed1 = (keyVal & 0xFF) - offset;
            // For example, a low byte of 16 with offset 40 gives -24, and adding 256 wraps it to
            // 232.
            seed1 = seed1 < 0 ? seed1 + 256 : seed1;
            seed2 = ((keyVal & 0xFFFF) >>> 8) - offset;
            seed2 = seed2 < 0 ? seed2 + 256 : seed2;

            // Even positions use seed1 and odd positions use seed2. After each char, its seed is
            // rotated left by 5 bits within a byte and XORed with the char just produced, so every
            // output char depends on all earlier ones of the same parity.
            for (int i = 0; i < s.length; i++) {
                if ((i % 2) == 0) {
                    s[i] ^= seed1;
                    // Rotation example: seed 0x81 shifted left 5 is 0x1020, OR 0x81>>>3 (0x10) is
                    // 0x1030. After the XOR with the char, the mask on the next line keeps the low
                    // byte, whose seed part is 0x30, the 8-bit left rotation of 0x81 by 5.
                    seed1 = ((seed1 << 5) | (seed1 >>> 3)) ^ s[i];
                    seed1 = seed1 & 0xFF;
                } else {
                    s[i] ^= seed2;
                    seed2 = ((seed2 << 5) | (seed2 >>> 3)) ^ s[i];
                    seed2 = seed2 & 0xFF;
                }
            }
            // Interning makes repeated lookups of the same slot return the same String instance.
            decodedStrings[idx] = new String(s).intern();
        }
        return decodedStrings[idx];
    }
}
