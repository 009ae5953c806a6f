/*
 * Builds the body of a settings notification panel for a LocalEntry: an HTML description, an
 * action button with its caption and a hidden progress spinner, and checkbox rows with model combo
 * boxes, laid out top to bottom in a GridBag. The labels, titles and style sheet strings built
 * here come from decodeString2, which maps integer arguments to a slot in a static 31-entry table
 * and caches the result, so each slot is shared by every caller. Each builder method receives a
 * long key, XORs it with fixed constants to derive the keys it hands to its helpers, and splits
 * some derived keys into 32- and 16-bit fields. The controls are bound to the entry through
 * subscribe and publish, so the entry's ENABLED and MODEL values drive checkbox and button state,
 * and checkbox clicks are published back.
 */
package com.beldarex.banner;

import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;
import com.app.core.license.reflect.ReflectionHelper;
import com.dalvarel.ui.ModelComponent;
import com.app.core.license.ui.dialog.ConnectionEventType;
import com.app.core.license.ui.dialog.ItemModel;
import com.app.core.license.ui.dialog.ChangeEvent2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

import com.app.core.license.ui.dialog.LocalEntry;
import com.app.core.license.Messages;

/**
 * Notification panel typed on LocalEntry; the constructor hands the title to the base class and
 * createBodyPanel supplies the content, reading the entry and panel type through this.entry and
 * this.panelType, which are not declared in this class.
 */
class SettingsPanel extends BaseNotificationPanel<LocalEntry> {
  /**
   * Per-slot source strings for decodeString2; slot i here pairs with slot i of decodedStrings2,
   * so both arrays need the same length.
   */
  private static final String[] encodedStrings2;
  /**
   * Lazy cache of decoded strings indexed like encodedStrings2; a non-null slot is returned as is
   * and is not decoded again.
   */
  private static final String[] decodedStrings2;

  // Unpacks the encoded string table; each part is prefixed by its length.
  static {
    // Thirty-one slots, the same size as the cache array, so one index addresses both tables.
    String[] parts = new String[31];
    if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
       encodedStrings2 = parts;
       // The first ten slots are filled up front, so decodeString2 returns them straight from the
       // cache and never reads encodedStrings2 for them; the remaining slots start as null and
       // would be decoded from encodedStrings2 on first use.
       decodedStrings2 = new String[] {
          "settings.title", "settings.action", "body { margin: 0; }", "a { text-decoration: none; }",
          "settings.description", "settings.progress", "settings.section", "settings.section.subtitle",
          "settings.enable", "settings.release", null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null
       };
    } else {
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char partLength = '\u001f';
    int position = -1;
    int key = 113;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + partLength).toCharArray();
      int i = 0;
      do {
        int mask;
        switch (i % 7) {
          case 0:
            mask = 104;
            break;
          case 1:
            mask = 1;
            break;
          case 2:
            mask = 116;
            break;
          case 3:
            mask = 4;
            break;
          case 4:
            mask = 14;
            break;
          case 5:
            mask = 79;
            break;
          default:
            mask = 107;
            break;
        }
        chars[i] = (char) (chars[i] ^ (key ^ mask));
        i++;
      } while (i < chars.length);
      parts[count++] = new String(chars).intern();
      if ((position += partLength) < packedLength) {
        partLength = packed.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      partLength = '\u001a';
      position = -1;
      key = 93;
      lastBlock = true;
    }
    encodedStrings2 = parts;
    decodedStrings2 = new String[31];
    }
  }

  /**
   * Passes the entry and a title to the base constructor; the cast to int keeps only the low 32
   * bits of key, and together with the two computed constants they select the title's table slot
   * and seed its decoding.
   */
  SettingsPanel(@NotNull LocalEntry entry, long key) {
    super(entry, Messages.get(decodeString2(650762550 + (char)-3694, -650762550 + -(char)-14335, (int)key)));
  }

  /**
   * Assembles the body in four GridBag rows: the HTML description, an empty placeholder panel, the
   * mode switcher holding the checkbox rows, and a titled section holding the action button, its
   * caption and the progress label. Before any component is built, a method found through
   * ReflectionHelper is invoked with arguments taken from the entry, so its effect comes first.
   */
  @Override
  @NotNull JPanel createBodyPanel(int cacheID, short col_Y, short offset_Y) {
    // the three arguments are packed into one key from which the helper keys are derived
    long key = (long)cacheID << 32 | (long) col_Y << 48 >>> 32 | (long) offset_Y << 48 >>> 48;
    // Each callee gets its own key, derived by XOR with a fixed constant, so changing one constant
    // changes only what that callee receives.
    long key2 = key ^ 0x636dfc6ddbd7L;
    long key3 = key ^ 0x3cd1096fcf44L;
    long key4 = key ^ 0x4575ca7e3984L;
    long key5 = key ^ 0x77bf0027e766L;
    long key6 = key ^ 0xb9315d61ad6L;
    long key7 = key ^ 0x3ac23f6fa0d8L;
    // key7 is split with the same layout used at the top of the method: its upper 32 bits become
    // offset, bits 16-31 size and bits 0-15 count, which later go to createTypedPanel with the two
    // 16-bit values cast back to short.
    int offset = (int)(key7 >>> 32);
    int size = (int)(key7 << 32 >>> 48);
    int count=(int)(key7 << 48 >>> 48);
    long key8 = key ^ 0x29a8d236b176L;
    // The grid defaults fill both directions, anchor cells to the top left and give cells
    // horizontal weight 1.0, so rows stretch to the panel's width.
    JBPanel body = ComponentFactory.createLayoutPanel(new GridBagLayout());
    GridBag constraints = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0);
    // Button caption text, resolved through Messages.get from a table slot selected with the low
    // 32 bits of key; the same low half is used for every string lookup in this method.
    String caption = Messages.get(decodeString2(1822397280 - (char)-22880, -1822397280 - -(char)-7477, (int)key));
    LocalEntry entry = this.entry;
    // Arguments built from the entry are passed to a method located by a fixed id and the key; the
    // null receiver in invoke means the located method has to be static, or invoke throws
    // NullPointerException.
    Object[] arguments = ReflectionHelper.argsOf(entry);
    Method method = ReflectionHelper.findMethod(-4014419106754919850L, key);
    try {
      method.invoke(null, arguments);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (IllegalAccessException e) {
      throw rethrow(e);
    }
    // The button's action delegates to entry.perform(); the lambda captures the local entry, that
    // is the value this.entry had when the body was built.
    Runnable Action = () -> entry.perform();
    JButton actionButton = createButton(caption, Action, key2);
    // The description pane starts from the platform's default style sheet plus two more sheets
    // loaded from table strings; the combined sheet goes into a new HTML editor kit, installed
    // before setText so the text is parsed by this kit and styled by these rules.
    JEditorPane description = new SwingHelper.HtmlViewerBuilder().create();
    StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
    styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString2(1822397280 - (char)-22883, -1822397280 - -(char)-14425, (int)key)));
    styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString2(1822397280 - (char)-22882, -1822397280 - -(char)-11961, (int)key)));
    description.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
    description.setText(Messages.get(decodeString2(1822397280 - (char)-22885, -1822397280 - -(char)-23787, (int)key)));
    // Link clicks in the description go to BrowserHyperlinkListener, which opens them in the
    // system browser.
    description.addHyperlinkListener(new BrowserHyperlinkListener());
    // An empty placeholder panel that fills the second grid row.
    JPanel horizontalLeftPane = createBlankPanel();
    // The spinner label uses the animated default icon, and 10 is SwingConstants.LEADING for the
    // horizontal alignment; a 14-pixel top border, scaled by JBUI, separates it from the waiting
    // row above.
    JLabel progressLabel = new JLabel(Messages.get(decodeString2(1822397280 - (char)-22884, 1822266210 + (char)-3989, (int)key)), AnimatedIcon.Default.INSTANCE, 10);
    progressLabel.setBorder(JBUI.Borders.emptyTop(14));
    // Hidden at start; only STATE events from the entry make it visible.
    progressLabel.setVisible(false);
    // Each STATE change updates the spinner, showing it while the event reports isActive() and
    // hiding it otherwise; the subscription is registered with its own derived key.
    entry.subscribe(ConnectionEventType.STATE, (Consumer<ChangeEvent2>) (event) -> {
      int flag2=ApplicationSettingsDriver.getFlag();
      // When ApplicationSettingsDriver.getFlag() returns non-zero the event is read directly; when
      // it returns zero a null event counts as inactive and hides the label.
      boolean visible =flag2 != 0 ? event.isActive() : event != null && event.isActive();
      progressLabel.setVisible(visible);
    }, key3);
    // The waiting row, built from the action button and the caption component, is stacked above
    // the progress label by createComponentRow.
    JPanel statusPanel = createComponentRow(ComponentFactory.createWaitingRow(key5, actionButton , this.createCaption(key4)), progressLabel);
    // The mode switcher wraps the toggle section from buildToggleSection together with the panel
    // type, the entry, a fresh JBPanel and the offset, size and count fields unpacked from key7.
    LoginCardPanel modeSwitcher = ComponentFactory.createTypedPanel(this.panelType, this.entry, new JBPanel(), offset, this.buildToggleSection(this.entry, actionButton, key6), null, null, (short)size, false, (short)count);
    // Each nextLine() starts a new grid row, so add order fixes top-to-bottom order; coverLine()
    // lets a cell span the full row, which the mode switcher row does not request.
    body.add(description, constraints.nextLine().next().coverLine());
    body.add(horizontalLeftPane, constraints.nextLine().next().coverLine());
    body.add(modeSwitcher, constraints.nextLine().next());
    // The titled section takes the status panel, a title and a second message, both from the
    // table; insetTop(16) spaces it from the rows above, and weighty(1.0) hands it all remaining
    // height while the earlier rows, left at weight zero, keep their preferred heights.
    body.add(createTitledSection(this.entry, statusPanel, Messages.get(decodeString2(1822397280 - (char)-22887, -1822397280 - -(char)-14072, (int)key)), true, Messages.get(decodeString2(1822397280 - (char)-22886, -1822397280 - -(char)-26796, (int)key)), key8, true, null, false), constraints.nextLine().next().coverLine().insetTop(16).weighty(1.0));
    return body;
  }

  /**
   * Returns a panel whose GroupLayout has a horizontal sequential group and a baseline vertical
   * group set but left empty, so the panel holds no components and serves as an empty row in the
   * body.
   */
  @NotNull
  private JPanel createBlankPanel() {
    JBPanel horizontalLeftPane = ComponentFactory.createPanel();
    GroupLayout topButtonsPanelLayout = new GroupLayout(horizontalLeftPane);
    GroupLayout.SequentialGroup horizontalGroup = topButtonsPanelLayout.createSequentialGroup();
    GroupLayout.ParallelGroup verticalGroup = topButtonsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE);
    topButtonsPanelLayout.setHorizontalGroup(horizontalGroup);
    topButtonsPanelLayout.setVerticalGroup(verticalGroup);
    horizontalLeftPane.setLayout(topButtonsPanelLayout);
    return horizontalLeftPane;
  }

  /**
   * Stacks the two components vertically in one leading-aligned column; despite the parameter
   * names, the first argument goes on top and the second below it.
   */
  private static @NotNull JPanel createComponentRow(@NotNull JComponent statusPanel, @NotNull JComponent modeSwitcher) {
    JBPanel composite = ComponentFactory.createPanel();
    GroupLayout layout = new GroupLayout(composite);
    composite.setLayout(layout);
    GroupLayout.ParallelGroup parallel = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.SequentialGroup sequential = layout.createSequentialGroup();
    layout.setHorizontalGroup(parallel);
    layout.setVerticalGroup(sequential);
    parallel.addComponent(statusPanel).addComponent(modeSwitcher);
    // The trailing gap from 0 up to Short.MAX_VALUE soaks up any extra height, so both components
    // stay packed at the top instead of spreading apart.
    sequential.addComponent(statusPanel).addComponent(modeSwitcher).addGap(0, 0, Short.MAX_VALUE);
    return composite;
  }

  /**
   * Builds the checkbox section shown inside the mode switcher: it ties the action button's
   * enabled state to the entry, adds the enable checkbox row, and adds the model row only when the
   * entry supplies an ItemModel for it. Rows are appended to a leading parallel horizontal group
   * and a sequential vertical group, so they line up in one column from top to bottom.
   */
  private @NotNull JComponent buildToggleSection( @NotNull LocalEntry entry, @NotNull JButton actionButton, long key) {
    long key2 = key ^ 0x37421cb9d592L;
    long key3 = key ^ 0x66ff861be8c8L;
    long key4 = key ^ 0x2998fe6397c5L;
    // key4 uses the same split as key7 in createBodyPanel: upper 32 bits, then bits 16-31, then
    // bits 0-15, giving the three lookup arguments for the MODEL_ITEM model.
    int variant = (int) (key4 >>> 32);
    int cookie = (int) (key4 << 32 >>> 48);
    int pages = (int) (key4 << 48 >>> 48);
    long key5 = key ^ 0x13e3a9457661L;
    JBPanel container = ComponentFactory.createPanel();
    GroupLayout layout = new GroupLayout(container);
    GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

    layout.setHorizontalGroup(horizontalGroup);
    layout.setVerticalGroup(verticalGroup);
    container.setLayout(layout);
    // The action button is enabled or disabled with the entry's ENABLED value, the same value the
    // enable checkbox mirrors.
    entry.subscribe(LocalEntry.ENABLED, (Consumer<Boolean>) enabled -> actionButton.setEnabled(enabled), key2);

    // The enable row is added first so it sits above the optional model row.
    this.addCheckBoxRow(entry, key3, layout, horizontalGroup, verticalGroup);

    // A null lookup result means no model row is added; the cast throws ClassCastException if the
    // entry returns some other non-null type.
    ItemModel itemModel = (ItemModel) entry.lookup(variant, LocalEntry.MODEL_ITEM, (short) cookie, (short) pages);
    if (itemModel != null) {
      addModelCheckBoxRow(entry, layout, key5, horizontalGroup, verticalGroup, itemModel);
    }

    return container;
  }

  /**
   * Adds one row holding the enable checkbox and a combo built over the entry's FLAG model,
   * appending the pair to both layout groups passed in by buildToggleSection.
   */
  private void addCheckBoxRow(@NotNull LocalEntry entry, long key, @NotNull GroupLayout layout, @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup) {
    long key2 = key ^ 0x51bd9aa23d5aL;
    long key3 = key ^ 0x4f6778787f0dL;
    // Same 32/16/16 split as the other keys, here feeding the FLAG lookup.
    int variant = (int) (key3 >>> 32);
    int cookie = (int) (key3 << 32 >>> 48);
    int pages = (int) (key3 << 48 >>> 48);
    long key4 = key ^ 0x1922f5127515L;
    // The checkbox text is a table message followed by one space, which keeps it apart from the
    // combo that comes next in the row.
    JCheckBox enableCheckBox = ComponentFactory.createCheckBox(Messages.get(decodeString2(-11272020 + -(char)-7723, 11272020 + (char)-2033, (int)key)) + " ");
    // Binding runs in both directions: entry changes to ENABLED set the checkbox, and a user click
    // publishes the new selection back to the entry under ENABLED.
    entry.subscribe(LocalEntry.ENABLED, (Consumer<Boolean>) selected -> enableCheckBox.setSelected(selected), key2);
    enableCheckBox.addActionListener(e -> entry.publish(LocalEntry.ENABLED, Boolean.valueOf(enableCheckBox.isSelected()),
        0x766115cfd667L ^ 0x37db73f925c3L));

    getCheckBoxTextInset(enableCheckBox);
    // The FLAG model is handed to ModelComponent with a separately derived key; the lookup result
    // is cast without a null check.
    ModelComponent comboBox = new ModelComponent(key4, (ItemModel) entry.lookup(variant, LocalEntry.FLAG, (short) cookie, (short) pages));
    // Horizontally the checkbox and combo sit side by side in a sequential group; vertically they
    // share a baseline-aligned parallel group placed after a 14-pixel gap scaled for the screen by
    // JBUI.scale.
    horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(enableCheckBox).addComponent(comboBox));
    verticalGroup.addGap(JBUI.scale(14)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(enableCheckBox).addComponent(comboBox));
  }

  /**
   * Same pattern as addCheckBoxRow for the MODEL value, but it receives the ItemModel already
   * looked up by buildToggleSection and leaves a smaller gap above its row; being static, it reads
   * nothing from the instance.
   */
  private static void addModelCheckBoxRow(@NotNull LocalEntry entry, @NotNull GroupLayout layout, @NotNull long key, @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup, @NotNull ItemModel itemModel) {
    long key2 = key ^ 0x24a1b5fca3f3L;
    long key3 = key ^ 0x6c3eda4cebbcL;
    // Label text is a table message plus a trailing space, as in the enable row.
    JCheckBox addingModelCheckBox = ComponentFactory.createCheckBox(Messages.get(decodeString2(-804376590 + -(char)-20621, -804376590 - 20076, (int)key)) + " ");
    // Selection mirrors the entry's MODEL value, and clicks publish the checkbox state back under
    // MODEL.
    entry.subscribe(LocalEntry.MODEL, (Consumer<Boolean>) selected -> addingModelCheckBox.setSelected(selected), key2);
    addingModelCheckBox.addActionListener(e -> entry.publish(LocalEntry.MODEL, Boolean.valueOf(addingModelCheckBox.isSelected()),
        0x21fbcee905dcL ^ 0x6041a8dff678L));

    // The combo gets its own derived key and the model the caller already checked for null.
    ModelComponent comboBox = new ModelComponent(key3, itemModel);
    horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(addingModelCheckBox).addComponent(comboBox));
    // A 3-pixel scaled gap, smaller than the 14 above the enable row, keeps this row close to the
    // one above it.
    verticalGroup.addGap(JBUI.scale(3)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addingModelCheckBox).addComponent(comboBox));
  }

    // Decodes and caches an entry of the string table.
    private static String decodeString2(int param1, int param2, int param3) {
        // The slot index is param1 XOR param3 XOR 9448, masked to 16 bits; it must fall below 31,
        // the table size, or the array access throws ArrayIndexOutOfBoundsException. Only the
        // first call per slot decodes, and later calls return the cached string whatever their
        // param2 and param3, so a slot's text depends on the keys of the call that fills it first.
        int cacheIndex = ((param1) ^ param3 ^ 9448) & 65535;
        // A filled slot skips the whole decode, which is how the slots prefilled by the static
        // initializer are served.
        if (decodedStrings2[cacheIndex] == null) {
            // Decoding needs a non-null, non-empty encoded string: a null slot throws
            // NullPointerException here and an empty one throws on result[0].
            char[] result = encodedStrings2[cacheIndex].toCharArray();
            int addendA;
            // The low byte of the first encoded character picks addendA from a fixed 256-way
            // table, with default covering 255; that same character is then decoded along with the
            // rest.
            switch ((char) (result[0] & 255)) {
                case 0:
                    addendA = 212;
                    break;
                case 1:
                    addendA = 27;
                    break;
                case 2:
                    addendA = 73;
                    break;
                case 3:
                    addendA = 101;
                    break;
                case 4:
                    addendA = 187;
                    break;
                case 5:
                    addendA = 239;
                    break;
                case 6:
                    addendA = 115;
                    break;
                case 7:
                    addendA = 183;
                    break;
                case 8:
                    addendA = 173;
                    break;
                case 9:
                    addendA = 229;
                    break;
                case 10:
                    addendA = 127;
                    break;
                case 11:
                    addendA = 39;
                    break;
                case 12:
                    addendA = 19;
                    break;
                case 13:
                    addendA = 50;
                    break;
                case 14:
                    addendA = 143;
                    break;
                case 15:
                    addendA = 255;
                    break;
                case 16:
                    addendA = 25;
                    break;
                case 17:
                    addendA = 105;
                    break;
                case 18:
                    addendA = 231;
                    break;
                case 19:
                    addendA = 72;
                    break;
                case 20:
                    addendA = 130;
                    break;
                case 21:
                    addendA = 14;
                    break;
                case 22:
                    addendA = 148;
                    break;
                case 23:
                    addendA = 136;
                    break;
                case 24:
                    addendA = 76;
                    break;
                case 25:
                    addendA = 170;
                    break;
                case 26:
                    addendA = 90;
                    break;
                case 27:
                    addendA = 82;
                    break;
                case 28:
                    addendA = 4;
                    break;
                case 29:
                    addendA = 169;
                    break;
                case 30:
                    addendA = 85;
                    break;
                case 31:
                    addendA = 2;
                    break;
                case 32:
                    addendA = 92;
                    break;
                case 33:
                    addendA = 206;
                    break;
                case 34:
                    addendA = 163;
                    break;
                case 35:
                    addendA = 109;
                    break;
                case 36:
                    addendA = 9;
                    break;
                case 37:
                    addendA = 156;
                    break;
                case 38:
                    addendA = 195;
                    break;
                case 39:
                    addendA = 17;
                    break;
                case 40:
                    addendA = 188;
                    break;
                case 41:
                    addendA = 42;
                    break;
                case 42:
                    addendA = 191;
                    break;
                case 43:
                    addendA = 133;
                    break;
                case 44:
                    addendA = 7;
                    break;
                case 45:
                    addendA = 221;
                    break;
                case 46:
                    addendA = 104;
                    break;
                case 47:
                    addendA = 71;
                    break;
                case 48:
                    addendA = 122;
                    break;
                case 49:
                    addendA = 152;
                    break;
                case 50:
                    addendA = 74;
                    break;
                case 51:
                    addendA = 213;
                    break;
                case 52:
                    addendA = 124;
                    break;
                case 53:
                    addendA = 161;
                    break;
                case 54:
                    addendA = 126;
                    break;
                case 55:
                    addendA = 198;
                    break;
                case 56:
                    addendA = 220;
                    break;
                case 57:
                    addendA = 177;
                    break;
                case 58:
                    addendA = 217;
                    break;
                case 59:
                    addendA = 118;
                    break;
                case 60:
                    addendA = 165;
                    break;
                case 61:
                    addendA = 141;
                    break;
                case 62:
                    addendA = 69;
                    break;
                case 63:
                    addendA = 21;
                    break;
                case 64:
                    addendA = 75;
                    break;
                case 65:
                    addendA = 142;
                    break;
                case 66:
                    addendA = 160;
                    break;
                case 67:
                    addendA = 184;
                    break;
                case 68:
                    addendA = 137;
                    break;
                case 69:
                    addendA = 247;
                    break;
                case 70:
                    addendA = 155;
                    break;
                case 71:
                    addendA = 22;
                    break;
                case 72:
                    addendA = 103;
                    break;
                case 73:
                    addendA = 89;
                    break;
                case 74:
                    addendA = 47;
                    break;
                case 75:
                    addendA = 235;
                    break;
                case 76:
                    addendA = 112;
                    break;
                case 77:
                    addendA = 58;
                    break;
                case 78:
                    addendA = 57;
                    break;
                case 79:
                    addendA = 153;
                    break;
                case 80:
                    addendA = 249;
                    break;
                case 81:
                    addendA = 151;
                    break;
                case 82:
                    addendA = 29;
                    break;
                case 83:
                    addendA = 244;
                    break;
                case 84:
                    addendA = 196;
                    break;
                case 85:
                    addendA = 240;
                    break;
                case 86:
                    addendA = 250;
                    break;
                case 87:
                    addendA = 102;
                    break;
                case 88:
                    addendA = 242;
                    break;
                case 89:
                    addendA = 233;
                    break;
                case 90:
                    addendA = 209;
                    break;
                case 91:
                    addendA = 222;
                    break;
                case 92:
                    addendA = 207;
                    break;
                case 93:
                    addendA = 189;
                    break;
                case 94:
                    addendA = 211;
                    break;
                case 95:
                    addendA = 171;
                    break;
                case 96:
                    addendA = 125;
                    break;
                case 97:
                    addendA = 0;
                    break;
                case 98:
                    addendA = 15;
                    break;
                case 99:
                    addendA = 159;
                    break;
                case 100:
                    addendA = 205;
                    break;
                case 101:
                    addendA = 96;
                    break;
                case 102:
                    addendA = 253;
                    break;
                case 103:
                    addendA = 20;
                    break;
                case 104:
                    addendA = 12;
                    break;
                case 105:
                    addendA = 23;
                    break;
                case 106:
                    addendA = 78;
                    break;
                case 107:
                    addendA = 180;
                    break;
                case 108:
                    addendA = 129;
                    break;
                case 109:
                    addendA = 234;
                    break;
                case 110:
                    addendA = 182;
                    break;
                case 111:
                    addendA = 150;
                    break;
                case 112:
                    addendA = 164;
                    break;
                case 113:
                    addendA = 70;
                    break;
                case 114:
                    addendA = 128;
                    break;
                case 115:
                    addendA = 158;
                    break;
                case 116:
                    addendA = 243;
                    break;
                case 117:
                    addendA = 123;
                    break;
                case 118:
                    addendA = 199;
                    break;
                case 119:
                    addendA = 113;
                    break;
                case 120:
                    addendA = 84;
                    break;
                case 121:
                    addendA = 190;
                    break;
                case 122:
                    addendA = 62;
                    break;
                case 123:
                    addendA = 232;
                    break;
                case 124:
                    addendA = 154;
                    break;
                case 125:
                    addendA = 214;
                    break;
                case 126:
                    addendA = 1;
                    break;
                case 127:
                    addendA = 99;
                    break;
                case 128:
                    addendA = 251;
                    break;
                case 129:
                    addendA = 238;
                    break;
                case 130:
                    addendA = 8;
                    break;
                case 131:
                    addendA = 16;
                    break;
                case 132:
                    addendA = 5;
                    break;
                case 133:
                    addendA = 121;
                    break;
                case 134:
                    addendA = 166;
                    break;
                case 135:
                    addendA = 54;
                    break;
                case 136:
                    addendA = 88;
                    break;
                case 137:
                    addendA = 181;
                    break;
                case 138:
                    addendA = 185;
                    break;
                case 139:
                    addendA = 228;
                    break;
                case 140:
                    addendA = 172;
                    break;
                case 141:
                    addendA = 68;
                    break;
                case 142:
                    addendA = 111;
                    break;
                case 143:
                    addendA = 81;
                    break;
                case 144:
                    addendA = 93;
                    break;
                case 145:
                    addendA = 149;
                    break;
                case 146:
                    addendA = 35;
                    break;
                case 147:
                    addendA = 38;
                    break;
                case 148:
                    addendA = 61;
                    break;
                case 149:
                    addendA = 252;
                    break;
                case 150:
                    addendA = 59;
                    break;
                case 151:
                    addendA = 24;
                    break;
                case 152:
                    addendA = 202;
                    break;
                case 153:
                    addendA = 97;
                    break;
                case 154:
                    addendA = 192;
                    break;
                case 155:
                    addendA = 237;
                    break;
                case 156:
                    addendA = 33;
                    break;
                case 157:
                    addendA = 176;
                    break;
                case 158:
                    addendA = 40;
                    break;
                case 159:
                    addendA = 215;
                    break;
                case 160:
                    addendA = 41;
                    break;
                case 161:
                    addendA = 37;
                    break;
                case 162:
                    addendA = 46;
                    break;
                case 163:
                    addendA = 162;
                    break;
                case 164:
                    addendA = 230;
                    break;
                case 165:
                    addendA = 80;
                    break;
                case 166:
                    addendA = 51;
                    break;
                case 167:
                    addendA = 146;
                    break;
                case 168:
                    addendA = 66;
                    break;
                case 169:
                    addendA = 10;
                    break;
                case 170:
                    addendA = 83;
                    break;
                case 171:
                    addendA = 28;
                    break;
                case 172:
                    addendA = 218;
                    break;
                case 173:
                    addendA = 87;
                    break;
                case 174:
                    addendA = 168;
                    break;
                case 175:
                    addendA = 63;
                    break;
                case 176:
                    addendA = 44;
                    break;
                case 177:
                    addendA = 13;
                    break;
                case 178:
                    addendA = 226;
                    break;
                case 179:
                    addendA = 31;
                    break;
                case 180:
                    addendA = 98;
                    break;
                case 181:
                    addendA = 55;
                    break;
                case 182:
                    addendA = 147;
                    break;
                case 183:
                    addendA = 175;
                    break;
                case 184:
                    addendA = 204;
                    break;
                case 185:
                    addendA = 100;
                    break;
                case 186:
                    addendA = 254;
                    break;
                case 187:
                    addendA = 241;
                    break;
                case 188:
                    addendA = 26;
                    break;
                case 189:
                    addendA = 200;
                    break;
                case 190:
                    addendA = 157;
                    break;
                case 191:
                    addendA = 140;
                    break;
                case 192:
                    addendA = 11;
                    break;
                case 193:
                    addendA = 216;
                    break;
                case 194:
                    addendA = 225;
                    break;
                case 195:
                    addendA = 208;
                    break;
                case 196:
                    addendA = 144;
                    break;
                case 197:
                    addendA = 131;
                    break;
                case 198:
                    addendA = 6;
                    break;
                case 199:
                    addendA = 91;
                    break;
                case 200:
                    addendA = 245;
                    break;
                case 201:
                    addendA = 138;
                    break;
                case 202:
                    addendA = 65;
                    break;
                case 203:
                    addendA = 117;
                    break;
                case 204:
                    addendA = 95;
                    break;
                case 205:
                    addendA = 210;
                    break;
                case 206:
                    addendA = 45;
                    break;
                case 207:
                    addendA = 18;
                    break;
                case 208:
                    addendA = 178;
                    break;
                case 209:
                    addendA = 43;
                    break;
                case 210:
                    addendA = 120;
                    break;
                case 211:
                    addendA = 52;
                    break;
                case 212:
                    addendA = 224;
                    break;
                case 213:
                    addendA = 77;
                    break;
                case 214:
                    addendA = 248;
                    break;
                case 215:
                    addendA = 193;
                    break;
                case 216:
                    addendA = 179;
                    break;
                case 217:
                    addendA = 108;
                    break;
                case 218:
                    addendA = 246;
                    break;
                case 219:
                    addendA = 201;
                    break;
                case 220:
                    addendA = 60;
                    break;
                case 221:
                    addendA = 49;
                    break;
                case 222:
                    addendA = 236;
                    break;
                case 223:
                    addendA = 219;
                    break;
                case 224:
                    addendA = 34;
                    break;
                case 225:
                    addendA = 30;
                    break;
                case 226:
                    addendA = 223;
                    break;
                case 227:
                    addendA = 167;
                    break;
                case 228:
                    addendA = 145;
                    break;
                case 229:
                    addendA = 227;
                    break;
                case 230:
                    addendA = 110;
                    break;
                case 231:
                    addendA = 53;
                    break;
                case 232:
                    addendA = 94;
                    break;
                case 233:
                    addendA = 32;
                    break;
                case 234:
                    addendA = 107;
                    break;
                case 235:
                    addendA = 119;
                    break;
                case 236:
                    addendA = 116;
                    break;
                case 237:
                    addendA = 135;
                    break;
                case 238:
                    addendA = 56;
                    break;
                case 239:
                    addendA = 36;
                    break;
                case 240:
                    addendA = 114;
                    break;
                case 241:
                    addendA = 79;
                    break;
                case 242:
                    addendA = 67;
                    break;
                case 243:
                    addendA = 197;
                    break;
                case 244:
                    addendA = 174;
                    break;
                case 245:
                    addendA = 134;
                    break;
                case 246:
                    addendA = 132;
                    break;
                case 247:
                    addendA = 106;
                    break;
                case 248:
                    addendA = 194;
                    break;
                case 249:
                    addendA = 139;
                    break;
                case 250:
                    addendA = 48;
                    break;
                case 251:
                    addendA = 86;
                    break;
                case 252:
                    addendA = 3;
                    break;
                case 253:
                    addendA = 186;
                    break;
                case 254:
                    addendA = 203;
                    break;
                default:
                    addendA = 64;
                    break;
            }

            int addendB = addendA;
            // param2 is mixed with param3, then its low byte minus the addend, wrapped into 0-255,
            // seeds keyA; for example a low byte of 16 with addend 27 gives -11, which the check
            // below turns into 245.
            param2 ^= param3;
            int keyA = (param2 & 255) - addendB;
            if (keyA < 0) {
                keyA += 256;
            }

            // keyB comes from the second byte the same way: with param2 0x1234, (0x1234 & 0xFFFF)
            // >>> 8 is 0x12, or 18, and 18 minus addend 5 leaves 13, which needs no wrap.
            int keyB = ((param2 & '\uffff') >>> 8) - addendB;
            if (keyB < 0) {
                keyB += 256;
            }

            // Even positions use keyA and odd positions keyB, so the two keys advance
            // independently, each over its own half of the characters.
            for (int decodePhase = 0; decodePhase < result.length; ++decodePhase) {
                if (decodePhase % 2 == 0) {
                    result[decodePhase] ^= (char) keyA;
                    // After a character is decoded, its key is rotated right by three bits within
                    // the byte, mixed with the decoded character and cut back to 8 bits, so each
                    // output depends on all earlier characters of the same parity; for example
                    // keyA 1 rotates to 32, and a decoded character 97 turns it into 65.
                    keyA = (keyA >>> 3 | keyA << 5) ^ result[decodePhase];
                    keyA &= 255;
                } else {
                    result[decodePhase] ^= (char) keyB;
                    keyB = (keyB >>> 3 | keyB << 5) ^ result[decodePhase];
                    keyB &= 255;
                }
            }

            // The result is interned before caching, so equal strings decoded into different slots
            // share one instance.
            decodedStrings2[cacheIndex] = (new String(result)).intern();
        }

        // Returns the cached string, either prefilled, decoded just now or decoded by an earlier
        // call.
        return decodedStrings2[cacheIndex];
    }

  // Rethrows a checked throwable without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is erased, so nothing is checked at run time and the original
    // throwable propagates unchanged; at the call sites T is inferred as RuntimeException, which
    // lets checked exceptions pass without a throws clause. The declared return type is never
    // produced and only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
