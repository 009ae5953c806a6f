/*
 * Abstract Swing panel that shows a bold title label at the top, a body supplied by a subclass in
 * the center, and a strip of notification banners below it. initComponents builds the three parts
 * in that order and derives a separate key for each helper from its packed arguments. The
 * notification strip subscribes to the model's ERROR and INFO entries, and each update rebuilds
 * the strip with at most one InlineBanner. A banner's actions call their handlers through
 * reflection, using arguments taken from the model's CONTEXT entry, and closing a closeable banner
 * writes null back into the model for that event type. Region names, HTML styling and message
 * texts all come from a static string table through decodeString, which caches each entry.
 */
package com.beldarex.banner;

import com.intellij.ide.IdeBundle;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;
import com.dalvarel.ui.ComponentContext;
import com.app.core.license.ui.dialog.ConnectionEventType;
import com.app.core.license.ui.dialog.EventHandler;
import com.app.core.license.ui.dialog.EventTarget;
import com.app.core.license.ui.dialog.NotificationAction;
import com.app.core.license.ui.dialog.NotificationEntry;
import com.app.core.license.util.ReflectionHelper;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses provide the central content through createBodyPanel and can override
 * usesCompactBorder. The title label starts hidden and only appears through setTitleVisible.
 */
abstract class BaseNotificationPanel<T extends EventTarget> extends BasePanel2<T> {
	/**
	 * Header text for the bold title label. It may be null, in which case the label has no text.
	 */
	@NlsContexts.DialogTitle
	@Nullable
	private final String title;
	/**
	 * Assigned in initComponents. setTitleVisible dereferences it, so it must not be called before
	 * initComponents has run.
	 */
	private JLabel titleLabel;

	/**
	 * Builds the panel with no title, so the title label can never become visible.
	 */
	BaseNotificationPanel(@NotNull T model) {
		this(model, null);
	}

	BaseNotificationPanel(@NotNull T model, @NlsContexts.DialogTitle @Nullable String title) {
		super(model);
		this.title = title;
		// BorderLayout lets initComponents place the title, the body and the notifications by
		// their region constraint strings.
		setLayout(new BorderLayout());
	}

	/**
	 * Regular font enlarged by 7 scaled points and made bold.
	 */
	@NotNull
	static JBFont createTitleFont() {
		return JBFont.regular().biggerOn(7).asBold();
	}

	void setTitleVisible(boolean value) {
		// The label is shown only when the caller asks for it and the label has text, so a null
		// title keeps it hidden even when true is passed.
		titleLabel.setVisible(value && titleLabel.getText() != null);
	}

	/**
	 * Packs the arguments into one 64-bit value: keyHigh fills the upper 32 bits, keyMiddle the
	 * next 16 bits and keyLow the lowest 16 bits. Each short is shifted left and then
	 * unsigned-shifted right, so its sign bits stay inside its own field. Example: keyHigh 1,
	 * keyMiddle -1, keyLow 2 gives 0x1FFFF0002. The method is final, so subclasses cannot change
	 * this build order.
	 */
	@Override
	final void initComponents(int keyHigh, short keyMiddle, short keyLow) {
		long l = ((long) keyHigh) << 32 | ((long) keyMiddle) << 48 >>> 32 | ((long) keyLow) << 48 >>> 48;
		// XOR with three fixed constants yields three distinct values, one for each helper called
		// below.
		long time1 = l ^ 0x23cc2b28ac41L;
		long time2 = l ^ 0x420180062504L;
		// Split the derived key into the parts expected by createBodyPanel
		int bodyKeyHigh = (int) (time2 >>> 32);
		// Shifting left 32 and then unsigned right 48 isolates bits 16 to 31 of the derived value.
		int bodyKeyMiddle = (int) ((time2 << 32) >>> 48);
		// Shifting left 48 and then unsigned right 48 keeps only the lowest 16 bits.
		int bodyKeyLow = (int) ((time2 << 48) >>> 48);
		long time3 = l ^ 0x7ff5284708aL;
		// The body must be created before the notifications panel, because that panel receives the
		// body as the component whose border it adjusts.
		titleLabel = createTitleLabel(time1);
		// Each BorderLayout region name is looked up in the string table, using the low 32 bits of
		// the packed value as salt.
		add(titleLabel, decodeString(325545526, 325528736, (int) l));

		JPanel body = createBodyPanel(bodyKeyHigh, (short) bodyKeyMiddle, (short) bodyKeyLow);
		add(body, decodeString(325545527, 325549810, (int) l));

		JPanel nPanel = createNotificationsPanel(body, time3);
		// createNotificationsPanel is allowed to return null; in that case this region is simply
		// left empty.
		if (nPanel != null) {
			add(nPanel, decodeString(325545524, -325522349, (int) l));
		}
	}

	@NotNull
	JLabel createTitleLabel(long time) {
		// JLabel accepts a null title and then reports getText() as null, which setTitleVisible
		// checks for.
		JLabel titleLabel = new JLabel(title);
		int displayFlag = BasePanel.getDisplayFlag();
		titleLabel.setFont(createTitleFont());
		// Padding is 24 on top and 20 at the bottom, with a left inset from getBorderInset shared
		// with the notification strip and none on the right.
		titleLabel.setBorder(JBUI.Borders.empty(24, getBorderInset(), 20, 0));
		// When BasePanel reports a zero display flag, construction ends in throwFormattedError;
		// argument 0 takes that method's IllegalArgumentException branch.
		if (displayFlag == 0) {
			throwFormattedError(0);
		}
		// Hidden by default until a caller reveals it with setTitleVisible.
		titleLabel.setVisible(false);
		return titleLabel;
	}

	/**
	 * Builds the central content from the key parts split by initComponents. It must not return
	 * null.
	 */
	@NotNull
	abstract JPanel createBodyPanel(int a, short b, short c);

	/**
	 * Returning true makes addNotification push the body down by the strip's current height.
	 */
	protected boolean usesCompactBorder() {
		return false;
	}

	/**
	 * Creates an empty strip and subscribes it to the model's ERROR and INFO entries, so each
	 * change rebuilds it. pushPanel is the body, whose border an update may change.
	 */
	@Nullable
	JPanel createNotificationsPanel(@Nullable JPanel pushPanel, long time) {
		long subscribeKey = time ^ 0x592aa7e0b967L;
		JBPanel notificationsPanel = ComponentFactory.createPanel();
		// The callback receives a Pair whose first element is the error entry and whose second is
		// the info entry.
		model.subscribe(ConnectionEventType.ERROR, ConnectionEventType.INFO, (Consumer<Pair>) pair -> {
			// Fixed key handed to addNotification for its string lookups; it does not depend on
			// the time argument.
			long time2 = 0x2feaaccb91cfL ^ 0xf4566bbf8ffL;
			int displayFlag = BasePanel.getDisplayFlag();
			NotificationEntry error = (NotificationEntry) pair.first;
			NotificationEntry info = (NotificationEntry) pair.second;
			NotificationEntry checked = error;
			// With a nonzero display flag an error entry wins and the info entry is ignored. With
			// no error an info entry is shown, and when both are null the strip is rebuilt empty.
			if (displayFlag != 0) {
				if (error != null) {
					addNotification(time2, error, notificationsPanel, pushPanel, ConnectionEventType.ERROR, EditorNotificationPanel.Status.Error);
					return;
				}
				checked = info;
			}

			if (checked != null) {
				addNotification(time2, info, notificationsPanel, pushPanel, ConnectionEventType.INFO, EditorNotificationPanel.Status.Info);
				if (displayFlag != 0) {
					return;
				}
			}

			addNotification(time2, null, notificationsPanel, pushPanel, null, null);
		}, subscribeKey);
		// Adds a 1-pixel empty border around the strip.
		notificationsPanel.setBorder(JBUI.Borders.empty(1));
		return notificationsPanel;
	}

	/**
	 * Rebuilds panel from scratch by removing its children and installing a fresh GroupLayout. A
	 * banner is added only when entry, eventHandler and status are all non-null, so a call with
	 * nulls leaves the strip empty, which is how it is cleared.
	 */
	private void addNotification(@NlsSafe @Nullable long time, @NlsSafe @Nullable @NotNull NotificationEntry entry, @NotNull @Nullable JPanel panel, @Nullable JComponent component, @Nullable EventHandler eventHandler, @Nullable EditorNotificationPanel.Status status) {
		int layoutFlag = BasePanel.getLayoutFlag();
		panel.removeAll();
		GroupLayout layout = new GroupLayout(panel);
		panel.setLayout(layout);
		GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
		GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
		layout.setHorizontalGroup(horizontal);
		layout.setVerticalGroup(vertical);
		// The inset is getBorderInset(), except when the layout flag is zero and the panel is full
		// width, in which case it is 0.
		int inset = layoutFlag != 0 || !isFullWidth() ? getBorderInset() : 0;
		if (layoutFlag != 0 || component != null) {
			component.setBorder(JBUI.Borders.empty(0, inset));
		}

		if (entry != null && eventHandler != null && status != null) {
			// Width of the banner's text div in pixels: 450 for LARGE and 320 for SMALL.
			int width = switch (sizeMode) {
				case LARGE -> 450;
				case SMALL -> 320;
			};

			// Fixed horizontal size for the banner, 660 for LARGE and 480 for SMALL before
			// scaling. JBUI.scale multiplies it by the UI scale, so LARGE becomes 1320 at a scale
			// of 2.
			int maxHeight = switch (sizeMode) {
				case LARGE -> 660;
				case SMALL -> 480;
			};

			int scaledHeight = JBUI.scale(maxHeight);
			String entryText = entry.getText();
			// The entry text is inserted raw as HTML into a div whose style is built from two
			// table strings placed around the width, and the result is wrapped in an html element.
			String message = HtmlChunk.raw(entryText).
					wrapWith(HtmlChunk.div(decodeString(898624040, -898620536, (int) time) + width + decodeString(898624047, -898621179, (int) time))).
					wrapWith(HtmlChunk.html()).
					toString();
			// The banner receives this panel and the status, which selects between error and info
			// presentation.
			InlineBanner notification = new BannerNotification(this, message, status);
			NotificationAction[] actions = entry.getActions();

			// Each action becomes a banner action; with a nonzero layout flag only the first one
			// is added.
			for (NotificationAction action : actions) {
				notification.addAction(action.getName(), () -> {
					try {
						// The handler is not called directly. The model's CONTEXT value is
						// converted to an argument array, and a method found by ReflectionHelper
						// is invoked on the handler with those arguments. The key is split the
						// same way as in initComponents.
						long actionKey = 39111077300441L;
						long contextKey = actionKey ^ 0x78dbc6f5cde3L;
						int contextKeyHigh = (int) (contextKey >>> 32);
						int contextKeyMiddle = (int) (contextKey << 32 >>> 48);
						int contextKeyLow = (int) (contextKey << 48 >>> 48);
						Consumer handler = action.getHandler();
						Object[] arguments = ReflectionHelper.toArguments((ComponentContext) model.get(contextKeyHigh, ConnectionEventType.CONTEXT, (short) contextKeyMiddle, (short) contextKeyLow));
						Method method = ReflectionHelper.findMethod(-8582868471971135398L, actionKey);
						try {
							// Unwrapping InvocationTargetException lets the handler's own
							// exception propagate rather than the reflection wrapper.
							method.invoke(handler, arguments);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					} catch (Throwable thrown) {
						// rethrow lets any Throwable, checked or not, leave the Runnable
						// unchanged.
						throw rethrow(thrown);
					}
				});
				if (layoutFlag != 0) {
					break;
				}
			}

			// The banner is made transparent when the layout flag is zero or when it has no
			// actions.
			if (layoutFlag == 0 || actions.length == 0) {
				ComponentFactory.makeTransparent(notification);
			}
			boolean closeable = entry.isCloseable();
			if (layoutFlag == 0) {
				if (closeable) {
					// Closing the banner stores null for this event type in the model, which
					// removes that entry.
					notification.setCloseAction(() -> model.put(eventHandler, (Object) null, 0x1f1c628848faL ^ 0x5ea604bebb5eL));
				}

				notification.showCloseButton(closeable);
				// The banner uses the scaled fixed size as its minimum, preferred and maximum
				// width, and its natural height vertically.
				horizontal.addComponent(notification, scaledHeight, scaledHeight, scaledHeight);
				vertical.addComponent(notification);
			}

			boolean announce;
			// announce decides whether the message is passed to the screen reader.
			if (component != null && layoutFlag != 0) {
				announce = usesCompactBorder();
			} else {
				// In compact-border mode a lazy JBInsets supplier makes the body's top inset
				// follow the strip's current height, which keeps the body below the banner; the
				// side insets equal inset.
				if (component != null && usesCompactBorder()) {
					component.setBorder(JBUI.Borders.empty(JBInsets.create(() -> new Insets(panel.getHeight(), inset, 0, inset), new Insets(0, 0, 0, 0))));
				}
				announce = AccessibleAnnouncerUtil.isAnnouncingAvailable();
			}

			if (announce) {
				// The spoken text is a localized prefix from IdeBundle, followed by a separator
				// from the table and then the raw entry text.
				String prefix = IdeBundle.message(decodeString(898624046, 898618613, (int) time));
				String delimiter = decodeString(898624045, -898602192, (int) time);
				AccessibleAnnouncerUtil.announce(notification, prefix + delimiter + entryText, false);
			}
		}

		// The panel is revalidated and repainted so the rebuilt strip is laid out and drawn.
		revalidate();
		repaint();
	}


	/**
	 * Builds a message with String.format from table strings, then throws IllegalStateException
	 * when a is 2 or 3 and IllegalArgumentException for any other value of a.
	 */
	private static void throwFormattedError(int a) {
		long code = 123882366736730L;
		int layoutFlag = BasePanel.getLayoutFlag();

		String text;
		// An a of 2 or 3 picks one format template, and any other value picks a second one.
		switch (a) {
			case 2:
			case 3:
				text = decodeString(1669929545, 1669927524, (int) code);
				break;
			default:
				text = decodeString(1669929542, 1669951009, (int) code);
				break;
		}

		// With a zero layout flag the argument array has 2 slots when a is 2 or 3 and 3 slots
		// otherwise; with a nonzero flag its length is a itself.
		int argCount;
		if (layoutFlag != 0) {
			argCount = a;
		} else {
			switch (a) {
				case 2:
				case 3:
					argCount = 2;
					break;
				default:
					argCount = 3;
			}
		}

		Object[] formatArgs = new Object[argCount];
		if (layoutFlag == 0) {
			switch (a) {
				case 2:
				case 3:
					formatArgs[0] = decodeString(1669929547, -1669943682, (int) code);
					break;
				case 4:
					formatArgs[0] = decodeString(1669929546, 1669932359, (int) code);
					break;
				default:
					formatArgs[0] = decodeString(1669929544, -1669951745, (int) code);
					break;
			}
		}

		// When the layout flag is nonzero these cases fall through, so later cases overwrite slots
		// that earlier ones set.
		switch (a) {
			default:
				formatArgs[1] = decodeString(1669929549, -1669940887, (int) code);
				if (layoutFlag == 0) break;
			case 2:
				formatArgs[1] = decodeString(1669929548, 1669930944, (int) code);
				if (layoutFlag == 0) break;
			case 3:
				formatArgs[1] = decodeString(1669929551, 1669938537, (int) code);
		}

		// With a zero flag, an a of 2 or 3 leaves the third slot unset, which matches its two-slot
		// array.
		switch (a) {
			default:
				formatArgs[2] = decodeString(1669929550, 1669934044, (int) code);
			case 2:
			case 3:
				if (layoutFlag == 0) break;
			case 4:
				formatArgs[2] = decodeString(1669929553, 1669942917, (int) code);
		}

		// Table strings serve both as the format template and as its arguments.
		String formatted = String.format(text, formatArgs);
		switch (a) {
			case 2:
			case 3:
				throw new IllegalStateException(formatted);
			default:
				throw new IllegalArgumentException(formatted);
		}
	}

	// Decodes an entry of the encoded string table once and caches the result
	private static String decodeString(int slot, int key, int salt) {
		// The table index is the low 16 bits of slot XOR salt XOR a fixed mask, so callers must
		// pass slot and salt pairs that land inside the 17-entry table.
		int xorShei = (slot ^ salt ^ 0xFFFF831B) & 0xFFFF;
		// A null cache slot means the entry has not been computed yet; a filled slot is returned
		// without further work.
		if (decodedStrings[xorShei] == null) {
			char[] chars = encodedStrings[xorShei].toCharArray();
			int mask0Working;
			// The low byte of the first char selects a starting value from a fixed 256-case table.
			// The string must hold at least one char, since chars[0] is read before the loop.
			switch (chars[0] & 255) {
				case 0:
					mask0Working = 230;
					break;
				case 1:
					mask0Working = 62;
					break;
				case 2:
					mask0Working = 180;
					break;
				case 3:
					mask0Working = 140;
					break;
				case 4:
					mask0Working = 65;
					break;
				case 5:
					mask0Working = 82;
					break;
				case 6:
					mask0Working = 81;
					break;
				case 7:
					mask0Working = 30;
					break;
				case 8:
					mask0Working = 244;
					break;
				case 9:
					mask0Working = 28;
					break;
				case 10:
					mask0Working = 181;
					break;
				case 11:
					mask0Working = 99;
					break;
				case 12:
					mask0Working = 0;
					break;
				case 13:
					mask0Working = 77;
					break;
				case 14:
					mask0Working = 209;
					break;
				case 15:
					mask0Working = 131;
					break;
				case 16:
					mask0Working = 79;
					break;
				case 17:
					mask0Working = 53;
					break;
				case 18:
					mask0Working = 83;
					break;
				case 19:
					mask0Working = 160;
					break;
				case 20:
					mask0Working = 1;
					break;
				case 21:
					mask0Working = 12;
					break;
				case 22:
					mask0Working = 19;
					break;
				case 23:
					mask0Working = 217;
					break;
				case 24:
					mask0Working = 185;
					break;
				case 25:
					mask0Working = 91;
					break;
				case 26:
					mask0Working = 183;
					break;
				case 27:
					mask0Working = 220;
					break;
				case 28:
					mask0Working = 35;
					break;
				case 29:
					mask0Working = 119;
					break;
				case 30:
					mask0Working = 178;
					break;
				case 31:
					mask0Working = 116;
					break;
				case 32:
					mask0Working = 104;
					break;
				case 33:
					mask0Working = 174;
					break;
				case 34:
					mask0Working = 239;
					break;
				case 35:
					mask0Working = 199;
					break;
				case 36:
					mask0Working = 95;
					break;
				case 37:
					mask0Working = 255;
					break;
				case 38:
					mask0Working = 227;
					break;
				case 39:
					mask0Working = 211;
					break;
				case 40:
					mask0Working = 44;
					break;
				case 41:
					mask0Working = 22;
					break;
				case 42:
					mask0Working = 14;
					break;
				case 43:
					mask0Working = 125;
					break;
				case 44:
					mask0Working = 201;
					break;
				case 45:
					mask0Working = 111;
					break;
				case 46:
					mask0Working = 164;
					break;
				case 47:
					mask0Working = 40;
					break;
				case 48:
					mask0Working = 102;
					break;
				case 49:
					mask0Working = 45;
					break;
				case 50:
					mask0Working = 159;
					break;
				case 51:
					mask0Working = 16;
					break;
				case 52:
					mask0Working = 170;
					break;
				case 53:
					mask0Working = 155;
					break;
				case 54:
					mask0Working = 117;
					break;
				case 55:
					mask0Working = 223;
					break;
				case 56:
					mask0Working = 198;
					break;
				case 57:
					mask0Working = 151;
					break;
				case 58:
					mask0Working = 128;
					break;
				case 59:
					mask0Working = 75;
					break;
				case 60:
					mask0Working = 68;
					break;
				case 61:
					mask0Working = 85;
					break;
				case 62:
					mask0Working = 163;
					break;
				case 63:
					mask0Working = 184;
					break;
				case 64:
					mask0Working = 6;
					break;
				case 65:
					mask0Working = 182;
					break;
				case 66:
					mask0Working = 48;
					break;
				case 67:
					mask0Working = 129;
					break;
				case 68:
					mask0Working = 55;
					break;
				case 69:
					mask0Working = 9;
					break;
				case 70:
					mask0Working = 69;
					break;
				case 71:
					mask0Working = 145;
					break;
				case 72:
					mask0Working = 139;
					break;
				case 73:
					mask0Working = 251;
					break;
				case 74:
					mask0Working = 194;
					break;
				case 75:
					mask0Working = 127;
					break;
				case 76:
					mask0Working = 126;
					break;
				case 77:
					mask0Working = 8;
					break;
				case 78:
					mask0Working = 247;
					break;
				case 79:
					mask0Working = 49;
					break;
				case 80:
					mask0Working = 72;
					break;
				case 81:
					mask0Working = 25;
					break;
				case 82:
					mask0Working = 86;
					break;
				case 83:
					mask0Working = 106;
					break;
				case 84:
					mask0Working = 248;
					break;
				case 85:
					mask0Working = 133;
					break;
				case 86:
					mask0Working = 33;
					break;
				case 87:
					mask0Working = 41;
					break;
				case 88:
					mask0Working = 221;
					break;
				case 89:
					mask0Working = 212;
					break;
				case 90:
					mask0Working = 197;
					break;
				case 91:
					mask0Working = 172;
					break;
				case 92:
					mask0Working = 37;
					break;
				case 93:
					mask0Working = 240;
					break;
				case 94:
					mask0Working = 203;
					break;
				case 95:
					mask0Working = 124;
					break;
				case 96:
					mask0Working = 233;
					break;
				case 97:
					mask0Working = 64;
					break;
				case 98:
					mask0Working = 186;
					break;
				case 99:
					mask0Working = 107;
					break;
				case 100:
					mask0Working = 166;
					break;
				case 101:
					mask0Working = 66;
					break;
				case 102:
					mask0Working = 13;
					break;
				case 103:
					mask0Working = 187;
					break;
				case 104:
					mask0Working = 118;
					break;
				case 105:
					mask0Working = 63;
					break;
				case 106:
					mask0Working = 137;
					break;
				case 107:
					mask0Working = 54;
					break;
				case 108:
					mask0Working = 238;
					break;
				case 109:
					mask0Working = 96;
					break;
				case 110:
					mask0Working = 100;
					break;
				case 111:
					mask0Working = 188;
					break;
				case 112:
					mask0Working = 3;
					break;
				case 113:
					mask0Working = 58;
					break;
				case 114:
					mask0Working = 192;
					break;
				case 115:
					mask0Working = 191;
					break;
				case 116:
					mask0Working = 171;
					break;
				case 117:
					mask0Working = 162;
					break;
				case 118:
					mask0Working = 246;
					break;
				case 119:
					mask0Working = 161;
					break;
				case 120:
					mask0Working = 4;
					break;
				case 121:
					mask0Working = 36;
					break;
				case 122:
					mask0Working = 213;
					break;
				case 123:
					mask0Working = 154;
					break;
				case 124:
					mask0Working = 252;
					break;
				case 125:
					mask0Working = 57;
					break;
				case 126:
					mask0Working = 42;
					break;
				case 127:
					mask0Working = 7;
					break;
				case 128:
					mask0Working = 84;
					break;
				case 129:
					mask0Working = 136;
					break;
				case 130:
					mask0Working = 130;
					break;
				case 131:
					mask0Working = 20;
					break;
				case 132:
					mask0Working = 190;
					break;
				case 133:
					mask0Working = 243;
					break;
				case 134:
					mask0Working = 132;
					break;
				case 135:
					mask0Working = 179;
					break;
				case 136:
					mask0Working = 90;
					break;
				case 137:
					mask0Working = 254;
					break;
				case 138:
					mask0Working = 67;
					break;
				case 139:
					mask0Working = 23;
					break;
				case 140:
					mask0Working = 195;
					break;
				case 141:
					mask0Working = 105;
					break;
				case 142:
					mask0Working = 11;
					break;
				case 143:
					mask0Working = 193;
					break;
				case 144:
					mask0Working = 226;
					break;
				case 145:
					mask0Working = 61;
					break;
				case 146:
					mask0Working = 237;
					break;
				case 147:
					mask0Working = 242;
					break;
				case 148:
					mask0Working = 141;
					break;
				case 149:
					mask0Working = 167;
					break;
				case 150:
					mask0Working = 148;
					break;
				case 151:
					mask0Working = 38;
					break;
				case 152:
					mask0Working = 232;
					break;
				case 153:
					mask0Working = 219;
					break;
				case 154:
					mask0Working = 207;
					break;
				case 155:
					mask0Working = 234;
					break;
				case 156:
					mask0Working = 73;
					break;
				case 157:
					mask0Working = 43;
					break;
				case 158:
					mask0Working = 103;
					break;
				case 159:
					mask0Working = 235;
					break;
				case 160:
					mask0Working = 236;
					break;
				case 161:
					mask0Working = 168;
					break;
				case 162:
					mask0Working = 89;
					break;
				case 163:
					mask0Working = 189;
					break;
				case 164:
					mask0Working = 56;
					break;
				case 165:
					mask0Working = 24;
					break;
				case 166:
					mask0Working = 93;
					break;
				case 167:
					mask0Working = 134;
					break;
				case 168:
					mask0Working = 59;
					break;
				case 169:
					mask0Working = 149;
					break;
				case 170:
					mask0Working = 47;
					break;
				case 171:
					mask0Working = 222;
					break;
				case 172:
					mask0Working = 253;
					break;
				case 173:
					mask0Working = 34;
					break;
				case 174:
					mask0Working = 50;
					break;
				case 175:
					mask0Working = 94;
					break;
				case 176:
					mask0Working = 138;
					break;
				case 177:
					mask0Working = 250;
					break;
				case 178:
					mask0Working = 173;
					break;
				case 179:
					mask0Working = 121;
					break;
				case 180:
					mask0Working = 229;
					break;
				case 181:
					mask0Working = 52;
					break;
				case 182:
					mask0Working = 92;
					break;
				case 183:
					mask0Working = 29;
					break;
				case 184:
					mask0Working = 88;
					break;
				case 185:
					mask0Working = 158;
					break;
				case 186:
					mask0Working = 76;
					break;
				case 187:
					mask0Working = 144;
					break;
				case 188:
					mask0Working = 123;
					break;
				case 189:
					mask0Working = 112;
					break;
				case 190:
					mask0Working = 196;
					break;
				case 191:
					mask0Working = 215;
					break;
				case 192:
					mask0Working = 152;
					break;
				case 193:
					mask0Working = 120;
					break;
				case 194:
					mask0Working = 39;
					break;
				case 195:
					mask0Working = 108;
					break;
				case 196:
					mask0Working = 5;
					break;
				case 197:
					mask0Working = 31;
					break;
				case 198:
					mask0Working = 156;
					break;
				case 199:
					mask0Working = 15;
					break;
				case 200:
					mask0Working = 78;
					break;
				case 201:
					mask0Working = 206;
					break;
				case 202:
					mask0Working = 74;
					break;
				case 203:
					mask0Working = 214;
					break;
				case 204:
					mask0Working = 122;
					break;
				case 205:
					mask0Working = 115;
					break;
				case 206:
					mask0Working = 245;
					break;
				case 207:
					mask0Working = 224;
					break;
				case 208:
					mask0Working = 216;
					break;
				case 209:
					mask0Working = 157;
					break;
				case 210:
					mask0Working = 241;
					break;
				case 211:
					mask0Working = 113;
					break;
				case 212:
					mask0Working = 228;
					break;
				case 213:
					mask0Working = 225;
					break;
				case 214:
					mask0Working = 249;
					break;
				case 215:
					mask0Working = 109;
					break;
				case 216:
					mask0Working = 21;
					break;
				case 217:
					mask0Working = 27;
					break;
				case 218:
					mask0Working = 208;
					break;
				case 219:
					mask0Working = 101;
					break;
				case 220:
					mask0Working = 97;
					break;
				case 221:
					mask0Working = 153;
					break;
				case 222:
					mask0Working = 2;
					break;
				case 223:
					mask0Working = 200;
					break;
				case 224:
					mask0Working = 231;
					break;
				case 225:
					mask0Working = 98;
					break;
				case 226:
					mask0Working = 204;
					break;
				case 227:
					mask0Working = 143;
					break;
				case 228:
					mask0Working = 177;
					break;
				case 229:
					mask0Working = 70;
					break;
				case 230:
					mask0Working = 32;
					break;
				case 231:
					mask0Working = 165;
					break;
				case 232:
					mask0Working = 51;
					break;
				case 233:
					mask0Working = 147;
					break;
				case 234:
					mask0Working = 60;
					break;
				case 235:
					mask0Working = 18;
					break;
				case 236:
					mask0Working = 146;
					break;
				case 237:
					mask0Working = 150;
					break;
				case 238:
					mask0Working = 80;
					break;
				case 239:
					mask0Working = 169;
					break;
				case 240:
					mask0Working = 10;
					break;
				case 241:
					mask0Working = 87;
					break;
				case 242:
					mask0Working = 175;
					break;
				case 243:
					mask0Working = 110;
					break;
				case 244:
					mask0Working = 17;
					break;
				case 245:
					mask0Working = 176;
					break;
				case 246:
					mask0Working = 26;
					break;
				case 247:
					mask0Working = 114;
					break;
				case 248:
					mask0Working = 202;
					break;
				case 249:
					mask0Working = 210;
					break;
				case 250:
					mask0Working = 218;
					break;
				case 251:
					mask0Working = 46;
					break;
				case 252:
					mask0Working = 142;
					break;
				case 253:
					mask0Working = 205;
					break;
				case 254:
					mask0Working = 135;
					break;
				default:
					mask0Working = 71;
			}

			int mask0 = mask0Working;
			// key XOR salt provides two bytes, its low byte and bits 8 to 15. The starting value
			// is subtracted from each modulo 256, and a negative result gets 256 added so it stays
			// in 0 to 255. Example: low byte 10 and starting value 30 give -20, which becomes 236.
			int mask1Working = key ^ salt;
			int mask1LSB = mask1Working & 255;
			int mask1MSB = mask1Working & '\uffff';
			mask1Working = (mask1LSB - mask0) % 256;
			mask1LSB = mask1Working < 0 ? mask1Working + 256 : mask1Working;
			mask1Working = (mask1MSB / 256 - mask0) % 256;
			int mask1MSBWorking = mask1Working < 0 ? mask1Working + 256 : mask1Working;
			int arrrInd = 0;

			// Even positions use the first byte and odd positions the second. After each char its
			// byte is rotated right by 3 within 8 bits and XORed with the new char, so every char
			// depends on the earlier chars of the same parity. Example: a byte of 1 rotates to 32.
			do {
				int arrrInd2 = arrrInd % 2;
				if (arrrInd2 == 0) {
					chars[arrrInd] = (char) (chars[arrrInd] ^ mask1LSB);
					mask1LSB = ((mask1LSB >>> 3 | mask1LSB << 5) ^ chars[arrrInd]) & 255;
				} else {
					chars[arrrInd] = (char) (chars[arrrInd] ^ mask1MSBWorking);
					mask1MSBWorking = ((mask1MSBWorking >>> 3 | mask1MSBWorking << 5) ^ chars[arrrInd]) & 255;
				}

				++arrrInd;
			} while (arrrInd < chars.length);

			// Interning makes equal results share a single String instance.
			decodedStrings[xorShei] = (new String(chars)).intern();
		}

		return decodedStrings[xorShei];
	}

	// Rethrows a checked exception without declaring it
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
		// The cast to E is erased at runtime, so the Throwable is thrown unchanged. The
		// RuntimeException return type only lets callers write throw rethrow(...).
		throw (E) thrown;
	}


	/**
	 * Cache indexed by decodeString's computed index; slots are filled lazily unless the static
	 * block presets them.
	 */
	private static final String[] decodedStrings;
	/**
	 * Source strings read by decodeString; this table and the cache both have 17 slots.
	 */
	private static final String[] encodedStrings;
	static {
		// The 17 slots match the number of entries in the preset cache.
		String[] values = new String[17];
		if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
		   encodedStrings = values;
		   decodedStrings = new String[] {
		      "North", "Center", "South", "width: ", "px", "notification.announce", ": ",
		      "Argument for @NotNull parameter '%s' of %s.%s must not be null", "@NotNull method %s.%s must not return null",
		      "model", "com/beldarex/banner/BaseNotificationPanel", "entry", "com/beldarex/banner/BaseNotificationPanel",
		      "createTitleLabel", "createBodyPanel", "<init>", "addNotification"
		   };
		} else {
		int valueCount = 0;
		String encodedValues = "";
		int encodedLength = "".length();
		int chunkLength = 5;
		int position = -1;

		readChunks:
		while (true) {
			int xorKey = 91;
			position++;
			String chunk = encodedValues.substring(position, position + chunkLength);
			int state = -1;
			while (true) {
				char[] chunkChars = chunk.toCharArray();
				int charIdx = 0;
				do {
					int mask;
					switch (charIdx % 7) {
						case 0:
							mask = 66;
							break;
						case 1:
							mask = 98;
							break;
						case 2:
							mask = 38;
							break;
						case 3:
							mask = 87;
							break;
						case 4:
							mask = 117;
							break;
						case 5:
							mask = 12;
							break;
						default:
							mask = 74;
							break;
					}
					chunkChars[charIdx] = (char) (chunkChars[charIdx] ^ (xorKey ^ mask));
					charIdx++;
				} while (charIdx < chunkChars.length);

				String value = new String(chunkChars).intern();
				switch (state) {
					case 0:
						values[valueCount++] = value;
						if ((position += chunkLength) < encodedLength) {
							chunkLength = encodedValues.charAt(position);
							break;
						}
						encodedStrings = values;
						decodedStrings = new String[17];
						break readChunks;
					default:
						values[valueCount++] = value;
						if ((position += chunkLength) < encodedLength) {
							chunkLength = encodedValues.charAt(position);
							continue readChunks;
						}
						// Continue with the second block of encoded values
						encodedValues = "";
						encodedLength = "".length();
						chunkLength = 6;
						position = -1;
						break;
				}
				xorKey = 100;
				position++;
				chunk = encodedValues.substring(position, position + chunkLength);
				state = 0;
			}
		}
		}
	}

}
