#!/usr/bin/env python3
"""Writes plain placeholder art: one solid shape per PNG (not drawn art).

  placeholder.py png NAME '#RRGGBB' [rect|circle|triangle|left|right|bar] [SIZE] [WIDTHxHEIGHT]
  placeholder.py word NAME '#RRGGBB' WORD [WIDTHxHEIGHT]  -> a solid button with a word (needs Pillow)
  placeholder.py tone NAME FREQ_HZ MILLIS [FREQ2_HZ]     -> res/raw/NAME.wav
"""
import math, os, struct, sys, wave, zlib

RES = os.path.join(os.path.dirname(__file__), "..", "src", "main", "res")


def png(name, colour, shape="rect", size="48"):
    w, h = (int(v) for v in size.split("x")) if "x" in size else (int(size), int(size))
    r, g, b = (int(colour[i:i + 2], 16) for i in (1, 3, 5))
    rows = []
    for y in range(h):
        row = bytearray([0])
        for x in range(w):
            cx, cy = (x + .5) / w - .5, (y + .5) / h - .5
            inside = {"rect": True,
                      "circle": cx * cx + cy * cy <= .25,
                      "triangle": abs(cx) <= (cy + .5) / 2,
                      "left": abs(cy) <= (cx + .5) / 2,
                      "right": abs(cy) <= (.5 - cx) / 2,
                      "bar": abs(cy) <= .1}[shape]
            row += bytes([r, g, b, 255 if inside else 0])
        rows.append(bytes(row))
    def chunk(kind, data):
        c = kind + data
        return struct.pack(">I", len(data)) + c + struct.pack(">I", zlib.crc32(c) & 0xffffffff)
    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))
    os.makedirs(os.path.join(RES, "drawable"), exist_ok=True)
    open(os.path.join(RES, "drawable", name + ".png"), "wb").write(data)


def word(name, colour, text, size="200x64"):
    from PIL import Image, ImageDraw, ImageFont
    w, h = (int(v) for v in size.split("x"))
    image = Image.new("RGBA", (w, h), colour)
    font = ImageFont.truetype("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf", h * 2 // 5)
    ImageDraw.Draw(image).text((w / 2, h / 2), text, fill="#FFFFFF", font=font, anchor="mm")
    os.makedirs(os.path.join(RES, "drawable"), exist_ok=True)
    image.save(os.path.join(RES, "drawable", name + ".png"), optimize=True)


def tone(name, freq, millis, freq2=None):
    rate, n = 8000, int(8000 * int(millis) / 1000)
    os.makedirs(os.path.join(RES, "raw"), exist_ok=True)
    with wave.open(os.path.join(RES, "raw", name + ".wav"), "wb") as out:
        out.setnchannels(1); out.setsampwidth(2); out.setframerate(rate)
        frames = bytearray()
        for i in range(n):
            f = float(freq2) if freq2 and i > n // 2 else float(freq)
            frames += struct.pack("<h", int(12000 * math.sin(2 * math.pi * f * i / rate) * (1 - i / n)))
        out.writeframes(bytes(frames))


if __name__ == "__main__":
    {"png": png, "word": word, "tone": tone}[sys.argv[1]](*sys.argv[2:])
