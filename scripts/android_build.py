#!/usr/bin/env python3
"""Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources).

1. Unpacks the AAR libraries that maven-dependency-plugin copied to target/aars: their classes go
   to target/classes (test-only AARs to target/test-classes), their resources are filtered into a
   form Debian's aapt (API 29) reads.
2. Runs aapt once over the app's and the libraries' resources: R.java for the app (and for
   com.dream.common), the resource package Robolectric reads, and an R class for each library
   package with the ids the app's R got.
3. Writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = sys.argv[1]
ROOT = os.getcwd()
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.cyvalio.qcyldq'
EXTRA_PACKAGES = ['com.dream.common']
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')


def unpack_aars():
    main = sorted(glob.glob(os.path.join(TARGET, 'aars/main/*.aar')))
    main_names = {os.path.basename(p) for p in main}
    test_only = [p for p in sorted(glob.glob(os.path.join(TARGET, 'aars/all/*.aar')))
                 if os.path.basename(p) not in main_names]
    libs = []
    for aar, classes_dir in [(p, 'classes') for p in main] + [(p, 'test-classes') for p in test_only]:
        name = os.path.basename(aar)[:-4]
        exploded = os.path.join(TARGET, 'aars/exploded', name)
        stamp = os.path.join(exploded, '.stamp')
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(exploded, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(exploded)
            open(stamp, 'w').close()
        dest = os.path.join(TARGET, classes_dir)
        os.makedirs(dest, exist_ok=True)
        jars = [os.path.join(exploded, 'classes.jar')] + glob.glob(os.path.join(exploded, 'libs/*.jar'))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        if not re.match(r'META-INF/(MANIFEST\.MF|[^/]+\.(SF|RSA|DSA))$', info.filename):
                            z.extract(info, dest)
        if classes_dir == 'classes':
            libs.append(exploded)
    return libs


def package_of(exploded):
    text = open(os.path.join(exploded, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


VERSION_QUALIFIER = re.compile(r'-v(\d+)$')
ATTR_TAG = re.compile(r'<attr\b[^>]*>')
ATTR_NAME = re.compile(r'\bname="([^"]+)"')
ATTR_FORMAT = re.compile(r'\s+format="([^"]+)"')


def filter_resources(libs):
    """Copies each library's res/ into target/aars/res/<name> in a form aapt v1 accepts."""
    folders = []
    macros = {}
    attr_formats = {}
    copies = []
    for exploded in libs:
        res = os.path.join(exploded, 'res')
        if not os.path.isdir(res):
            continue
        out = os.path.join(TARGET, 'aars/res', os.path.basename(exploded))
        shutil.rmtree(out, ignore_errors=True)
        for sub in sorted(os.listdir(res)):
            m = VERSION_QUALIFIER.search(sub)
            if m and int(m.group(1)) >= 30:
                continue
            for f in glob.glob(os.path.join(res, sub, '*')):
                dest = os.path.join(out, sub, os.path.basename(f))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                if f.endswith('.xml'):
                    text = open(f, encoding='utf-8').read()
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[name] = value
                    for tag in ATTR_TAG.findall(text):
                        name, fmt = ATTR_NAME.search(tag), ATTR_FORMAT.search(tag)
                        if name and fmt and not name.group(1).startswith('android:'):
                            attr_formats.setdefault(name.group(1), set()).update(fmt.group(1).split('|'))
                    copies.append((dest, text, sub))
                else:
                    shutil.copy2(f, dest)
        folders.append(out)
    for dest, text, sub in copies:
        text = '\n'.join(l for l in text.split('\n') if 'android:lStar' not in l)
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if sub.startswith('values'):
            text = re.sub(r'<id name=', '<item type="id" name=', text)
            text = re.sub(r'(<item type="id" name="[^"]+")\s*/>', r'\1/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

            def attr(m):
                tag = m.group(0)
                name, fmt = ATTR_NAME.search(tag), ATTR_FORMAT.search(tag)
                if not name or not fmt:
                    return tag
                if name.group(1).startswith('android:'):
                    return ATTR_FORMAT.sub('', tag)
                return ATTR_FORMAT.sub(f' format="{"|".join(sorted(attr_formats[name.group(1)]))}"', tag)
            text = ATTR_TAG.sub(attr, text)
        if sub.startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        open(dest, 'w', encoding='utf-8').write(text)
    return folders


def run_aapt(res_folders):
    gen = os.path.join(TARGET, 'generated-sources/r')
    symbols = os.path.join(TARGET, 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK_RES,
           '-S', APP_RES]
    for folder in res_folders:
        cmd += ['-S', folder]
    cmd += ['--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(EXTRA_PACKAGES),
            '-J', gen, '--output-text-symbols', symbols, '-F', os.path.join(TARGET, 'resources.ap_')]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    subprocess.run(cmd, check=True)
    return gen, os.path.join(symbols, 'R.txt')


def library_r_classes(libs, gen, app_symbols):
    values = {}
    for line in open(app_symbols, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        values[(parts[1], parts[2])] = parts[3]
    done = {APP_PACKAGE, *EXTRA_PACKAGES}
    for exploded in libs:
        r_txt = os.path.join(exploded, 'R.txt')
        if not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        package = package_of(exploded)
        if package in done:
            continue
        done.add(package)
        classes = {}
        for line in open(r_txt, encoding='utf-8'):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) < 4:
                continue
            jtype, rtype, name, own = parts
            value = values.get((rtype, name))
            if value is None and '_android_lStar' in name:
                value = values.get((rtype, name.replace('_android_lStar', '_lStar')))
            if value is None:
                value = own
            classes.setdefault(rtype, []).append(f'        public static {jtype} {name} = {value};')
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as out:
            out.write(f'package {package};\n\npublic final class R {{\n')
            for rtype, lines in classes.items():
                out.write(f'    public static final class {rtype} {{\n' + '\n'.join(lines) + '\n    }\n')
            out.write('}\n')


def robolectric_config():
    path = os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as out:
        out.write(f'android_merged_manifest={MANIFEST}\n')
        out.write(f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n')
        out.write(f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    libraries = unpack_aars()
    gen_dir, app_r = run_aapt(filter_resources(libraries))
    library_r_classes(libraries, gen_dir, app_r)
    robolectric_config()
