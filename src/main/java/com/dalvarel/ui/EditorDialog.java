package com.dalvarel.ui;

import com.app.core.model.AppInfo;
import com.dalvarel.plugin.core.Messages;
import com.dalvarel.plugin.core.events.PluginEventSource;
import com.intellij.openapi.Disposable;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.JBUI;
import com.jetbrains.crypto.LicenseApi;
import com.jetbrains.ls.responses.ValidateKeyResponse;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The licence of one plug-in: its name and licence state, the area where the user pastes or drops a licence key, and
 * the action that activates the key with the licence server.
 */
final class EditorDialog extends JPanel implements Disposable {
    private final AppInfo plugin;
    private final PlaceholderTextArea keyArea;
    private final JLabel status;
    private volatile Consumer<AppInfo> rowListener = app -> { };
    private PluginListModel listModel;

    EditorDialog(AppInfo plugin, LicenseDataSource source, long key, PluginEventSource events, String selectedKey) {
        super(new BorderLayout(0, 8));
        this.plugin = plugin;
        setBorder(JBUI.Borders.empty(12));
        JLabel name = new JLabel(plugin.getName());
        name.setFont(name.getFont().deriveFont(Font.BOLD));
        status = new JLabel(source.formatTooltip(plugin));
        JPanel header = new JPanel(new BorderLayout());
        header.add(name, BorderLayout.NORTH);
        header.add(status, BorderLayout.SOUTH);
        keyArea = new PlaceholderTextArea(6, 36, Messages.message("plugins.key"));
        keyArea.setLineWrap(true);
        if (selectedKey != null) {
            keyArea.setText(selectedKey);
        }
        CharSequenceWrapper licenceKey = new CharSequenceWrapper(keyArea);
        TrialLicense activate = new TrialLicense(licenceKey, key, Messages.message("plugins.activate"), Messages.message("plugins.activate.help"));
        activate.addPropertyChangeListener(event -> {
            if ("clicked".equals(event.getPropertyName())) {
                activate(licenceKey.toString());
            }
        });
        add(header, BorderLayout.NORTH);
        add(keyArea, BorderLayout.CENTER);
        add(new JButton(activate), BorderLayout.SOUTH);
    }

    /** Asks the licence server to validate the key; its answer is shown. */
    private void activate(String licenceKey) {
        AppExecutorUtil.getAppExecutorService().execute(() -> {
            String answer;
            try {
                ValidateKeyResponse response = LicenseApi.validateKey(plugin.getCode(), licenceKey.trim(), 0L, null, 0, null, 0L);
                answer = response.getResponseCode() + ": " + response.getMessage();
            }
            catch (Exception e) {
                answer = "The licence server was not reached: " + e.getMessage();
            }
            String shown = answer;
            SwingUtilities.invokeLater(() -> {
                status.setText(shown);
                rowListener.accept(plugin);
            });
        });
    }

    String getStatusText() {
        return status.getText();
    }

    JComponent getFocusComponent(long key) {
        return keyArea;
    }

    void setListModel(int keyHigh, short keyMid, PluginListModel model, short keyLow) {
        this.listModel = model;
    }

    /** Tells the listener, at each change of the key, whether a key is entered. */
    void setChangeListener(int keyHigh, short keyMid, Consumer<Boolean> listener, short keyLow) {
        keyArea.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { listener.accept(!keyArea.getText().isBlank()); }
            public void removeUpdate(DocumentEvent e) { listener.accept(!keyArea.getText().isBlank()); }
            public void changedUpdate(DocumentEvent e) { listener.accept(!keyArea.getText().isBlank()); }
        });
    }

    void setRowListener(int keyHigh, short keyMid, Consumer<AppInfo> listener, short keyLow) {
        this.rowListener = listener;
    }

    @Override
    public void dispose() {
        rowListener = app -> { };
    }
}
