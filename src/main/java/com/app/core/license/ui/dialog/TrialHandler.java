package com.app.core.license.ui.dialog;

/** The view that offers a trial of the product. */
public interface TrialHandler extends ActionHandler {
}
