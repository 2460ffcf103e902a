package app.mnemonic.enter;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * Контракт представления для {EnterMnemonicPresenter}.
 */
public interface EnterMnemonicView extends BaseView {
    /**
     * Показывает предупреждение поверх экрана
     */
    void showOverlayWarningView();

    /**
     * Обновляет /очистка suggestions (предложения, предположения)
     */
    void showSuggestions(List<String> value);

    void showMnemonic(final String name, int position);

    /**
     * Отключить или включить кнопку отправки
     */
    void disableSubmitButton(final boolean value);


    /**
     * Receives the word list after a successful submit, right after disableSubmitButton(false).
     */
    void showValidMnemonic(List<String> value);

    /**
     * Show error state
     *
     */
    void showErrorWrongMnemonic();
}
