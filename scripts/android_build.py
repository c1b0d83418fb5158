#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), for a host without the Android SDK.

1. Puts the classes of every AAR on the class path: main AARs into target/classes, test-only
   AARs into target/test-classes.
2. Rewrites the AARs' resources (written for aapt2) into a form Debian's aapt1 reads, and
   compiles them with src/main/res against framework-res.apk into target/app.ap_.
3. Generates the R classes from the table: the app's packages get every symbol, each library
   package its own symbols. The first commit's androidx.recyclerview and androidx.lifecycle.runtime
   R classes stay as they are.
4. Copies src/main/java and stubs/ into target/src.
5. Writes Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
AAR_DIR = os.path.join(TARGET, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.jalrotia.uollq', 'com.dream.common', 'com.dream.baselib']
KEPT_R_PACKAGES = {'androidx.recyclerview', 'androidx.lifecycle.runtime'}


def aar_list(name):
    path = os.path.join(TARGET, name)
    text = open(path).read().strip() if os.path.exists(path) else ''
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar):
    """Unzips one AAR into target/aar/<name>, once, and returns that folder."""
    out = os.path.join(AAR_DIR, os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(out, '.done')):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, 'res')):
            fix_resources(os.path.join(out, 'res'))
        open(os.path.join(out, '.done'), 'w').close()
    return out


def extract_classes(folder, dest):
    jars = [os.path.join(folder, 'classes.jar')]
    libs = os.path.join(folder, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(dest, [n for n in z.namelist() if not n.startswith('META-INF/MANIFEST')])


# ---- aapt2 -> aapt1 rewrites of library resources ----

MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')


def fix_resources(res):
    files = []
    for root, _, names in os.walk(res):
        files += [os.path.join(root, n) for n in names if n.endswith('.xml')]
    macros = {}
    for f in files:
        for name, value in MACRO.findall(open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = text
        in_values = os.path.basename(os.path.dirname(f)).startswith('values')
        new = MACRO.sub('', new)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'@android:color/system_\w+', '#FF808080', new)
        if in_values:
            new = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', new)
            new = re.sub(r'<id name=("[^"]+")\s*>\s*</id>', r'<item type="id" name=\1/>', new)
            new = re.sub(r'<dimen name=("[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" name=\1>\2</item>', new)
            new = re.sub(r'<attr [^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
            new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '<attr name="lStar" format="float"/>', new)
            new = dedupe_styleable_attrs(new)
        else:
            new = re.sub(r'android:lStar="[^"]*"', '', new)
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def dedupe_styleable_attrs(text):
    def fix(m):
        seen = set()
        def keep(a):
            name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'(<attr\b[^>]*?)(/>|>.*?</attr>)', keep, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', fix, text, flags=re.S)


# ---- R classes ----

def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { v, ... }'."""
    symbols = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols.append(tuple(parts))
    return symbols


def write_r(package, symbols, table, final):
    by_type = {}
    for kind, typ, name, value in symbols:
        value = table.get((typ, name), value)
        by_type.setdefault(typ, []).append((kind, name, value.strip()))
    mod = 'public static final ' if final else 'public static '
    out = ['package %s;\n\npublic final class R {' % package]
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        for kind, name, value in by_type[typ]:
            out.append('    %s%s %s = %s;' % (mod, kind, name,
                                           'new int[] ' + value if kind == 'int[]' else value))
        out.append('  }')
    out.append('}\n')
    folder = os.path.join(TARGET, 'src', *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out))


def manifest_package(folder):
    text = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


def copy_sources():
    src = os.path.join(TARGET, 'src')
    shutil.rmtree(src, ignore_errors=True)
    for top in ('src/main/java', 'stubs'):
        root = os.path.join(BASE, top)
        if not os.path.isdir(root):
            continue
        for folder, _, names in os.walk(root):
            for n in names:
                path = os.path.join(folder, n)
                dest = os.path.join(src, os.path.relpath(path, root))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(path, dest)


def main():
    main_aars = aar_list('aar-main.txt')
    test_aars = [a for a in aar_list('aar-test.txt') if a not in main_aars]
    folders = []
    for aar in main_aars:
        folder = unpack(aar)
        extract_classes(folder, os.path.join(TARGET, 'classes'))
        folders.append(folder)
    for aar in test_aars:
        extract_classes(unpack(aar), os.path.join(TARGET, 'test-classes'))

    copy_sources()

    symbols_dir = os.path.join(TARGET, 'symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src/main/res')]
    for folder in folders:
        if os.path.isdir(os.path.join(folder, 'res')):
            cmd += ['-S', os.path.join(folder, 'res')]
    cmd += ['-I', FRAMEWORK, '--output-text-symbols', symbols_dir, '-J', symbols_dir,
            '-F', os.path.join(TARGET, 'app.ap_')]
    if os.path.isdir(os.path.join(BASE, 'src/main/assets')):
        cmd += ['-A', os.path.join(BASE, 'src/main/assets')]
    subprocess.run(cmd, check=True)

    all_symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    table = {(typ, name): value for _, typ, name, value in all_symbols}
    for package in APP_PACKAGES:
        write_r(package, all_symbols, table, package == APP_PACKAGES[0])
    done = set(APP_PACKAGES) | KEPT_R_PACKAGES
    for folder in folders:
        package = manifest_package(folder)
        r_txt = os.path.join(folder, 'R.txt')
        if package in done or not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        done.add(package)
        own = []
        for kind, typ, name, value in read_symbols(r_txt):
            # android:lStar became a local attr (see fix_resources): keep the library's name.
            local = name.replace('_android_lStar', '_lStar')
            if (typ, local) in table:
                own.append((kind, typ, name, table[(typ, local)]))
        write_r(package, own, table, False)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'app.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src/main/AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP_PACKAGES[0])


if __name__ == '__main__':
    main()
