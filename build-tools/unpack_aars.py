#!/usr/bin/env python3
"""Puts the classes of the AARs in AAR_DIR on the class path: each AAR's classes.jar (and libs/*.jar)
is unpacked into CLASSES (androidx.test's monitor into TEST_CLASSES), and each AAR's res/ into
AAR_DIR/<name>/res for aapt. Usage: unpack_aars.py AAR_DIR CLASSES TEST_CLASSES"""
import io, os, sys, zipfile

aar_dir, classes, test_classes = sys.argv[1:4]
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith(".aar"):
        continue
    base = name[:-4]
    dest = test_classes if base.startswith("androidx.test") else classes
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith(".class"):
                            jar.extract(member, dest)
            elif entry.startswith("res/") and not entry.endswith("/"):
                aar.extract(entry, os.path.join(aar_dir, base))
