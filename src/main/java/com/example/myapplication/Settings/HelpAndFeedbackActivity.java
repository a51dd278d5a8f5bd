/*
 * Reuses SuggestionActivity's feedback form and swaps only its three texts: the screen title, an
 * intro explaining page turning, text settings, themes and the review lists, and the mail subject,
 * so help messages arrive under their own subject.
 */
package com.example.myapplication.Settings;

/** Help text over the same feedback form as the suggestion screen. */
public class HelpAndFeedbackActivity extends SuggestionActivity {

    @Override
    String screenTitle() {
        return "Yardım ve Geri Bildirim";
    }

    @Override
    String introText() {
        return "Sayfalar arasında ekranın sağına ve soluna dokunarak ya da oklarla geçebilirsiniz. "
                + "Menüdeki yazı ayarlarından yazı boyutunu, yazı tipini ve beyaz, siyah ya da sepya "
                + "temayı seçebilirsiniz. Favorilere eklediğiniz ve yanlış cevapladığınız sorular "
                + "ayrı listelerde tekrar çözülebilir. Bir sorunu ya da görüşünüzü aşağıya yazıp "
                + "gönderebilirsiniz.";
    }

    @Override
    String mailSubject() {
        return "Tarih Geri Bildirim";
    }
}
